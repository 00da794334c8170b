/*
 * Runs one start-or-stop step: it starts the application if it is not started and can start, and
 * otherwise stops and releases it behind a busy indicator.
 */
package icons;

class StartProjectTask implements Runnable {

    final StartProjectAction owner ;


    StartProjectTask(final StartProjectAction owner){
        this.owner=owner;
    }

    public void run() {
        AppState appState = AppState.getInstance();
        if (!AppState.getInstance().isStarted()) {

            // When canStart is false, nothing happens and no message is given.
            if (appState.canStart())
                appState.start();
        } else {
            // The indicator is shown before the stop and release and hidden after them.
            BusyIndicator.show();

            appState.stop(true, true);
            appState.release();

            BusyIndicator.hide();
        }
    }
}
