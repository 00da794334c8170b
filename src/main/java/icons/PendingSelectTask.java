/*
 * Event-thread follow-up to LoadCompleteTask. It takes and clears the pending selection and
 * applies it with the stored keepSelection flag. It always calls finishLoad, ending the load begun
 * before it was posted.
 */
package icons;

class PendingSelectTask implements Runnable {

    final LoadCompleteTask task;

    PendingSelectTask(LoadCompleteTask task) {
        this.task = task;
    }

    public void run() {
        if (task.list.pendingSelection != null) {
            ModelElement2 elem = task.list.pendingSelection;
            task.list.pendingSelection = null;
            task.list.selectElementWithFlag(elem, task.list.keepSelection);
        }

        task.list.finishLoad();
    }
}
