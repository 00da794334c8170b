/*
 * Both activation and remind-later open a LicenseDialog with the activated flag raised only while
 * it is shown. Activation uses an ActivationPage, and remind-later uses the license settings page.
 */
package icons;

class ServerLicenseCallback implements ActivationCallback {
    final LicenseManager2 controller;

    ServerLicenseCallback(LicenseManager2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean activate() {
        ActivationSettings.getInstance().setActivated(true);
        try {
            LicenseDialog dialog = new LicenseDialog(controller.host.getComponent(), controller.createDialogHandler(false, true));
            ActivationPage page = new ActivationPage(dialog, true);
            dialog.pushPage(page);
            dialog.setVisible(true);
            // Activation counts as done only when the dialog is not in its closing state after
            // setVisible returns. The finally clears the flag after that result is computed.
            return dialog.isClosing() == false;
        } finally {
            ActivationSettings.getInstance().setActivated(false);
        }
    }

    @Override
    public void remindLater() {
        ActivationSettings.getInstance().setActivated(true);
        try {
            LicenseDialog dialog = new LicenseDialog(controller.host.getComponent(), controller.createDialogHandler(false, true));
            LicenseSettingsPage page = new LicenseSettingsPage(dialog);
            dialog.pushPage(page);
            dialog.setVisible(true);
        } finally {
            ActivationSettings.getInstance().setActivated(false);
        }
    }
}
