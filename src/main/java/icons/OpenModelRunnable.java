/*
 * Callback given to the model manager when opening: it completes the open and then refreshes the
 * application state, in that order.
 */
package icons;

/**
 * open model task
 */
class OpenModelRunnable implements Runnable {
    final ApplicationManager am;
    final OpenModelAction action;

    OpenModelRunnable(OpenModelAction action, ApplicationManager am) {
        this.action = action;
        this.am = am;
    }

    public void run() {
        ModelManager mm;
        mm = am.getModelManager();
        mm.completeOpen();
        am.refreshState();
    }
}
