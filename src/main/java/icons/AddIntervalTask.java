/*
 * Event-thread step for a leaf root: it announces row 0, selects and focuses it, then ends the
 * load.
 */
package icons;

class AddIntervalTask implements Runnable {

    final ModelTreeList list;

    AddIntervalTask(ModelTreeList list) {
        this.list = list;
    }

    public void run() {
        list.listModel.fireIntervalAdded(list.listModel, 0, 0);
        list.setSelectedIndex(0);
        list.requestFocusInWindow();
        list.finishLoad();
    }
}
