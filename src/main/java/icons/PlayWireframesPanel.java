/*
 * Window that plays the document's wireframes: it embeds a WireframeViewPanel and starts playback
 * as soon as it is built. The size at close is remembered for the next window.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class PlayWireframesPanel extends BasePanel {
    WireframeDocument document;
    private PlaybackPanel panel;
    /**
     * Static, so every window opens at the size the last one closed with, starting from 920×680.
     */
    private static Dimension defaultSize = null;

    public PlayWireframesPanel(WireframeDocument document) {
        this.document = document;
        setTitle(Messages.getInstance().getString("Play Wireframes"));
        if (defaultSize == null) {
            defaultSize = new Dimension(920, 680);
        }
        setPreferredSize(defaultSize);
        setCloseOperation(4);
        setResizable(true);
        setLayout(new BorderLayout());
        this.panel = new WireframeViewPanel(this);
        add("Center", this.panel);
        // Playback begins inside the constructor, before the caller has shown the window.
        this.panel.startPlayback();
    }

    @Override
    protected void onClose() {
        // Playback is reset before the size is saved and the base close logic runs.
        this.panel.reset();
        defaultSize = getCurrentSize();
        super.onClose();
    }
}
