/*
 * Answers the licensing flow's exit and continue questions from the application state. It forwards
 * refresh and progress to the controller's host whenever one is set.
 */
package icons;

/**
 * Callback implementation for exit/continue behaviors.
 */
class LicenseExitHandler implements LicenseExitCallback {
    final LicenseManager2 controller;
    
    LicenseExitHandler(LicenseManager2 controller) {
        this.controller = controller;
    }
    
    @Override
    public void awaitOrExit() {
        // In interactive mode, an app that is shutting down exits at once. Otherwise the thread
        // busy-waits, polling isClosed with no pause, until the host closes.
        if (AppContext.getState().isInteractive()) {
            if (AppContext.getState().isShuttingDown()) {
                System.exit(0);
            } else {
                while (!controller.host.isClosed()) {
                    // wait
                }
            }
        } else {
            // Non-interactive mode waits on the host only if one exists, and exits with status 0
            // when there is none.
            if (controller.host != null) {
                while (!controller.host.isClosed()) {
                    // wait
                }
            } else {
                System.exit(0);
            }
        }
    }
    
    @Override
    public void refreshLicense() {
        if (controller.host != null) {
            controller.host.refresh();
        }
    }
    
    @Override
    public boolean allowsContinue() {
        boolean result = false;
        // Continuing is allowed in non-interactive mode, or in interactive standalone mode while
        // shutting down; every other case returns false.
        if (!AppContext.getState().isInteractive()) {
            result = true;
        } else if (AppContext.getState().isStandalone()) {
            if (AppContext.getState().isShuttingDown()) {
                result = true;
            }
        }
        return result;
    }
    
    @Override
    public void reportProgress(int value) {
        if (controller.host != null) {
            controller.host.setProgress(value);
        }
    }

    @Override
    public LicenseState getLicenseState() {
        return controller.licenseState;
    }
}
