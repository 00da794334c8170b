/*
 * Deferred follow-up to a full-screen switch. It revalidates the main frame and notifies its
 * change listener if one is set. It shows the ribbon title pane only when no full-screen pane is
 * active or that pane reports itself embeddable.
 */
package icons;

class FullScreenRefreshTask implements Runnable {
    FullScreenRefreshTask(FullScreenSwitcher task) {
        this.task = task;
    }

    public void run() {
        task.frame.validate();
        if (task.frame.changeListener != null)
            task.frame.changeListener.update();
        if (task.frame.ribbonTitlePane != null) {
            boolean visible = true;
            if (task.frame.viewState != null)
                visible = task.frame.viewState.isEmbeddable();
            task.frame.ribbonTitlePane.setVisible(visible);
        }
    }

    final FullScreenSwitcher task;
}
