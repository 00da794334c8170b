/*
 * Shows the given message, looked up through Messages, over the controller's host component, then
 * restarts the IDE after the dialog call returns.
 */
package icons;

class ErrorMessageTask implements Runnable {
    final String message;
    final LicenseManager2 controller;

    ErrorMessageTask(LicenseManager2 controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        Dialogs.showMessage(
                controller.host.getComponent(),
                Messages.getInstance().get(message),
                AppConstants.appName,
                0
        );
        LicenseRegistry.restartIde();
    }
}
