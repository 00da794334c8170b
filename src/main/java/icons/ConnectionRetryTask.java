/*
 * Asks whether to retry reaching the floating license server. A retry re-applies the license
 * state, and a refusal explains the failure and restarts the IDE.
 */
package icons;

import java.awt.Component;

class ConnectionRetryTask implements Runnable {
    final boolean retry;
    final Component parent;
    final LicenseManager2 controller;

    ConnectionRetryTask(LicenseManager2 controller, boolean retry, Component parent) {
        this.controller = controller;
        this.retry = retry;
        this.parent = parent;
    }

    @Override
    public void run() {
        int choice = Dialogs.showOptions(
                controller.host.getComponent(),
                Messages.getInstance().get("Cannot connect to Floating License Server. Retry?"),
                AppConstants.appName,
                0,
                0
        );
        // 0 means the user chose to retry
        if (choice == 0) {
            // Uses the flag and parent captured at construction.
            controller.applyLicenseState(retry, parent);
        } else {
            Dialogs.showMessage(
                    controller.host.getComponent(),
                    Messages.getInstance().get("Cannot connect to Floating License Server. Please start the standalone Visual Paradigm and review the connection settings. After that, restart IDE."),
                    AppConstants.appName,
                    0
            );
            LicenseRegistry.restartIde();
        }
    }
}
