/*
 * Deferred job that refreshes the board's task data cache. The drag handler queues it after a
 * member-view drop whose source is a leaf task.
 */
package icons;

class RefreshTaskPoolTask implements Runnable {
    final TaskDragHandler handler;

    RefreshTaskPoolTask(TaskDragHandler handler) {
        this.handler = handler;
    }

    public void run() {
        handler.board.controller.getTaskData().refresh();
    }
}
