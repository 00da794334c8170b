/*
 * Closes the failure dialog from the Remind Me Later button, but only once the countdown has
 * reached zero.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemindLaterListener implements ActionListener {
    final ActivationFailureDialog dialog;

    RemindLaterListener(ActivationFailureDialog activationFailureDialog) {
        dialog = activationFailureDialog;
    }

    public void actionPerformed(ActionEvent e) {
        // The button is enabled only at the end of the countdown; this check also holds the dialog
        // open if the action fires earlier.
        if(dialog.secondsLeft <= 0) {
            dialog.setVisible(false);
            dialog.onClosed();
        }
    }
}
