/*
 * Updates the hover row as the mouse moves over the list and stores the mouse position in screen
 * coordinates for later keyboard scrolling.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class CompletionListMotionListener extends MouseMotionAdapter {
    final CompletionList owner;

    CompletionListMotionListener(CompletionList owner) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        owner.highlightAt(e.getPoint());
        owner.mousePoint = e.getPoint();
        // getPoint returns a new Point each call, so this in-place conversion touches only the
        // stored copy.
        SwingUtilities.convertPointToScreen(owner.mousePoint, e.getComponent());
    }
}
