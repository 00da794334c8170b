/*
 * Stops commit logging and shows the returned text in the dialog's area, selected and focused. It
 * then queues a scroll back to the top.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class EndLogAction implements ActionListener {
    final CommitLogDialog dialog;

    EndLogAction(CommitLogDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.logArea.setText(dialog.logger.getCommitLogger().stopLog());
        dialog.logArea.selectAll();
        dialog.logArea.requestFocus();
        // Deferred so it runs after the new text and selection have been handled.
        SwingUtilities.invokeLater(new ScrollToTopTask(this));
    }
}
