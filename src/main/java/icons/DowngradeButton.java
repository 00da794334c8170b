/*
 * Button that, when clicked, asks its dialog to switch the product to the community edition.
 */
package icons;

import java.awt.event.MouseEvent;

class DowngradeButton extends ButtonBase {
    final LicenseDialog dialog;

    DowngradeButton(LicenseDialog dialog, String text) {
        super(text);
        this.dialog = dialog;
    }

    protected void onClick(MouseEvent e) {
        dialog.switchToCommunity();
    }
}
