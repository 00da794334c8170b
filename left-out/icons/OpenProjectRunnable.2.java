package icons;

class OpenProjectRunnable implements Runnable {

    final OpenProjectAction owner;

    OpenProjectRunnable(OpenProjectAction openAction) {
        owner = openAction;
    }

    @Override
    public void run() {
        try {

            AppState state = AppState.getInstance();

            // The Open label means the action is not connected, so it connects. Any other label
            // disconnects through changeConnection.
            if (owner.getValue("Name").toString().equals(OpenProjectAction.OPEN_LABEL)) {
                OpenProjectAction.connectToServer();
            } else {
                BusyIndicator.start();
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
            ErrorLogger.logFatal(e);
        }
    }
}
