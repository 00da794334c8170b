/*
 * Handles the notification's close button: it logs the close through Analytics, then dismisses the
 * dialog, which also stops its animation and timer.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseNotificationAction implements ActionListener {
    final UpdateNotificationDialog dialog;

    CloseNotificationAction(UpdateNotificationDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        Analytics.logClose();
        dialog.dismiss();
    }
}
