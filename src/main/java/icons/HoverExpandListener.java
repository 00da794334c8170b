/*
 * Timer callback for a drag resting on a row: it expands the node only if it is collapsed, then
 * repaints the host within the drag image's bounds.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HoverExpandListener implements ActionListener {

    final TreeNode2 element;
    final ModelTreeList list;

    HoverExpandListener(ModelTreeList list, TreeNode2 element) {
        this.list = list;
        this.element = element;
    }

    public void actionPerformed(ActionEvent e) {
        if (!element.isExpanded()) {
            element.toggle();
            list.context.getHost().repaint(list.context.getDragImage().getBounds());
        }
    }
}
