/*
 * Opens the tree path under the mouse on a double click and ignores all other mouse events.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

class TreeDoubleClickListener implements MouseListener {
    final ElementSelectionPanel owner;

    TreeDoubleClickListener(ElementSelectionPanel owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent event) {
        // Any click count above one counts, so triple clicks open too.
        if (event.getClickCount() > 1) {
            TreePath path = null;
            if (event.getSource() instanceof JTree) {
                path = ((JTree) event.getSource()).getPathForLocation(event.getX(), event.getY());
            }
            // The path is null when the click is off any row or the source is not a JTree, and it
            // is passed on unchanged.
            owner.openPath(path);
        }
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }
}
