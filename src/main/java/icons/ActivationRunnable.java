/*
 * Runs one activation attempt on the event thread for ActivationThread.
 */
package icons;

class ActivationRunnable implements Runnable {
    final ActivationThread thread;

    ActivationRunnable(ActivationThread thread) {
        this.thread = thread;
    }

    public void run() {
        // When reminders are enabled, the callback's result becomes the shared finished flag, and
        // a true result ends the reminder loop; otherwise remindLater is called and the flag is
        // left alone.
        if(thread.settings.isRemindEnabled()) {
            thread.settings.finished = thread.callback.activate();
        } else {
            thread.callback.remindLater();
        }
    }
}
