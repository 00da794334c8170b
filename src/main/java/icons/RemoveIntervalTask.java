/*
 * Tells the model's listeners, on the event thread, of a removal from index 0 to count after the
 * rows were cleared.
 */
package icons;

class RemoveIntervalTask implements Runnable {

    final int count;
    final ModelTreeList list;

    RemoveIntervalTask(ModelTreeList list, int count) {
        this.list = list;
        this.count = count;
    }

    public void run() {
        list.listModel.fireIntervalRemoved(list.listModel, 0, count);
    }
}
