/*
 * Does the work of an IdeOpenProjectAction click, either on the event thread or on its own thread.
 * It connects or disconnects according to the owner's current label, then refreshes the owner's
 * IDE action.
 */
package icons;

class IdeOpenProjectRunnable implements Runnable {

    final IdeOpenProjectAction owner;

    IdeOpenProjectRunnable(IdeOpenProjectAction openAction) {
        owner = openAction;
    }

    @Override
    public void run() {
        try {

            AppState state = AppState.getInstance();

            // The Open label means the action is not connected, so it connects. Any other label
            // disconnects through changeConnection.
            if (owner.getValue("Name").toString().equals(IdeOpenProjectAction.OPEN_LABEL)) {
                IdeOpenProjectAction.connectToServer();
            } else {
                BusyIndicator.start();
                // Closes the connection with arguments (true, true), where connectToServer uses
                // (true, false) before it reconnects.
                state.changeConnection(true, true);
                BusyIndicator.stop();
            }

            // A failed refresh only logs a warning and does not undo the connection change.
            try {
                if (owner.action != null) {
                    owner.action.refresh();
                }
            } catch (Exception e) {
                ErrorLogger.logWarning(e);
            }
        } catch (Exception e) {
            // Any other failure is logged as fatal and not rethrown, so a thread started by
            // perform ends quietly.
            ErrorLogger.logFatal(e);
        }
    }
}
