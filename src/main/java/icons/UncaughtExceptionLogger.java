/*
 * Default handler for uncaught exceptions: it logs the failing thread's name, then the exception
 * itself.
 */
package icons;

class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    final UpdateCheckTask task;

    UncaughtExceptionLogger(UpdateCheckTask task) {
        this.task = task;
    }

    public void uncaughtException(Thread t, Throwable e) {
        ErrorLogger.logError("Uncaught exception on " + t.getName() + ": ");
        ErrorLogger.logException(e);

    }
}
