/*
 * Closes the help dialog content it was built with whenever the action it is registered on fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseActionListener implements ActionListener {
    final ViewOptionsPage viewPanel;
    final HelpDialogContent dialog;

    DialogCloseActionListener(HelpDialogContent dialog, ViewOptionsPage viewPanel) {
        this.dialog = dialog;
        this.viewPanel = viewPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog();
    }
}
