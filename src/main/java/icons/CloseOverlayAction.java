/*
 * Swing action that closes its overlay; the overlay binds it to the Escape key for as long as the
 * overlay's window has focus.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseOverlayAction extends AbstractAction {
    final SleekUIOverlay overlay;

    CloseOverlayAction(SleekUIOverlay overlay) {
        this.overlay = overlay;
    }

    public void actionPerformed(ActionEvent event) {
        this.overlay.close();
    }
}
