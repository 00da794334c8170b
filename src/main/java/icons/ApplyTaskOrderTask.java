/*
 * Deferred job that applies the task order returned by a multi-task pool move to the handler's
 * board. The drag handler queues it with SwingUtilities.invokeLater.
 */
package icons;

import com.vp.task.model.TWKTaskManagerMassChangeTaskPoolResult;

class ApplyTaskOrderTask implements Runnable {
    final TWKTaskManagerMassChangeTaskPoolResult result;
    final TaskDragHandler handler;

    ApplyTaskOrderTask(TaskDragHandler handler, TWKTaskManagerMassChangeTaskPoolResult result) {
        this.handler = handler;
        this.result = result;
    }

    public void run() {
        handler.board.reorder(result.getOrder(), null);
    }
}
