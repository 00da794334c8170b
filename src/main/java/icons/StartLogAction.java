/*
 * Clears the dialog's text area, then starts capturing a new commit log through the logger.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartLogAction implements ActionListener {
    final CommitLogDialog dialog;

    StartLogAction(CommitLogDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.logArea.setText(null);
        dialog.logger.getCommitLogger().startLog();
    }
}
