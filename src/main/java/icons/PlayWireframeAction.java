/*
 * The action bound to the play key; it starts wireframe playback only while the panel's play
 * button is enabled, so the key follows the button.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PlayWireframeAction extends AbstractAction {
    final WireframePanel2 panel;

    PlayWireframeAction(WireframePanel2 panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        if (this.panel.playButton.isEnabled()) {
            this.panel.firePlay();
        }

    }
}
