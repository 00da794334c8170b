/*
 * Handles the Change License button by showing a LicenseDialog on its start page inside an
 * UndoGuard transaction.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeLicenseListener implements ActionListener {
    final LicenseService changeCallback;
    final ActivationFailureDialog dialog;

    ChangeLicenseListener(ActivationFailureDialog activationFailureDialog, LicenseService changeCallback) {
        dialog = activationFailureDialog;
        this.changeCallback = changeCallback;
    }

    public void actionPerformed(ActionEvent e) {
        final LicenseDialog licenseDialog =
            new LicenseDialog(dialog,changeCallback);
        licenseDialog.pushPage(licenseDialog.createStartPage());

        final UndoGuard undoGuard = new UndoGuard();
        // The guard is opened before the dialog is shown, so whatever the dialog changes can be
        // committed or rolled back as one unit.
        undoGuard.begin();
        
        try {
            licenseDialog.setVisible(true);
        } finally {
            // The finally branch runs once setVisible returns, even if it throws. When the dialog
            // reports closing, its changes are committed; otherwise they are rolled back and the
            // failure dialog is told the licence changed, so it closes.
            if (licenseDialog.isClosing()) {
                undoGuard.commit();
            } else {
                undoGuard.rollback();
                dialog.onLicenseChanged();
            }
        }
    }
}
