/*
 * Adapts a LicenseManager2 to ActivationCallback. Activation goes to the controller's prompt, and
 * remind-later opens the license settings page in a LicenseDialog.
 */
package icons;

/**
 * Activation listener that prompts for activation or opens the license settings dialog.
 */
class ActivationCallback2 implements ActivationCallback {
    final boolean silent;
    final LicenseManager2 controller;
    
    ActivationCallback2(LicenseManager2 controller, boolean silent) {
        this.controller = controller;
        this.silent = silent;
    }
    
    @Override
    public boolean activate() {
        return controller.promptActivation(silent);
    }
    
    @Override
    public void remindLater() {
        // The activated flag is raised only while the dialog is built and shown. The finally block
        // clears it even if that work throws.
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
