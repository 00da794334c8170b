/*
 * Button that, when clicked, asks its dialog to send a support request through contactSupport.
 */
package icons;

import java.awt.event.MouseEvent;

class ContactSupportButton extends ButtonBase {
    final LicenseDialog dialog;

    ContactSupportButton(LicenseDialog dialog, String text) {
        super(text);
        this.dialog = dialog;
    }

    protected void onClick(MouseEvent e) {
        dialog.contactSupport();
    }
}
