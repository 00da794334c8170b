/*
 * Wraps a single main frame validate call as a Runnable for deferred execution.
 */
package icons;

/**
 * Validates the main frame.
 */
class ValidateTask implements Runnable {

    ValidateTask(MainFrame frame) {
        this.frame = frame;
    }

    public void run() {
        frame.validate();
    }

    final MainFrame frame;
}
