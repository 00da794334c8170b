/*
 * Playback panel that plays the owning window's document and asks the window to lay itself out
 * again when playback finishes.
 */
package icons;

class WireframeViewPanel extends PlaybackPanel {
    final PlayWireframesPanel owner;

    WireframeViewPanel(PlayWireframesPanel playWireframesPanel) {
        this.owner = playWireframesPanel;
    }

    @Override
    protected WireframeDocument getSource() {
        return this.owner.document;
    }

    @Override
    protected void onFinish() {
        this.owner.relayout();
    }
}
