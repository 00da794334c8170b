/*
 * Posted to the event thread; it installs the overlay onto the desktop of the update task's
 * window.
 */
package icons;

class DeferredInitTask implements Runnable {
    final UpdateCheckTask task;

    DeferredInitTask(UpdateCheckTask task) {
        this.task = task;
    }

    public void run() {
        SleekUIOverlay.install(task.window.desktop);
    }
}
