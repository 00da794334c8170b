/*
 * Runs on the host's executor after scheduleLoad. It toggles the node only if its expanded state
 * still matches the one captured at scheduling. It then marks the list populated, posts any
 * pending selection to the event thread and fires onPopulated.
 */
package icons;

import javax.swing.SwingUtilities;

class LoadCompleteTask implements Runnable {

    final boolean selected;
    final TreeNode2 element;
    final ModelTreeList list;

    LoadCompleteTask(ModelTreeList list, boolean selected, TreeNode2 element) {
        this.list = list;
        this.selected = selected;
        this.element = element;
    }

    public void run() {
        if (selected == element.isExpanded()) {
            element.toggle();
        }

        if (!list.populated) {
            list.populated = true;
        }

        if (list.pendingSelection != null) {
            list.beginLoad();
            SwingUtilities.invokeLater(new PendingSelectTask(this));
        }

        list.onPopulated();
    }
}
