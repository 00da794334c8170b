/*
 * Event-thread step after reload() adds a root that has children: it announces row 0, selects it
 * unless a selection is pending, focuses the list and schedules the root's expansion.
 */
package icons;

class AddIntervalSelectTask implements Runnable {

    final TreeNode2 element;
    final ModelTreeList list;

    AddIntervalSelectTask(ModelTreeList list, TreeNode2 element) {
        this.list = list;
        this.element = element;
    }

    public void run() {
        list.listModel.fireIntervalAdded(list.listModel, 0, 0);

        if (list.pendingSelection == null) {
            list.setSelectedIndex(0);
        }

        list.requestFocusInWindow();
        list.scheduleLoad(element);
        list.finishLoad();
    }
}
