/*
 * Clears the hover row and forgets the mouse position when the mouse leaves the list.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CompletionListExitListener extends MouseAdapter {
    final CompletionList owner;

    CompletionListExitListener(CompletionList owner) {
        this.owner = owner;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Repaints only if a row was highlighted.
        if (owner.hoverIndex >= 0) {
            owner.hoverIndex = -1;
            owner.list.repaint();
        }
        owner.mousePoint = null;
    }
}
