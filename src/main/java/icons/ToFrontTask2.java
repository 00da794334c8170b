/*
 * Brings the watcher's window to front when run; ActivationWatcher queues it on the event thread.
 */
package icons;

class ToFrontTask2 implements Runnable {
    final ActivationWatcher watcher;

    ToFrontTask2(final ActivationWatcher watcher) {
        this.watcher = watcher;
    }

    public void run() {
        this.watcher.owner.toFront();
    }
}
