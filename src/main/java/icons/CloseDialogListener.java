/*
 * Swing action listener that forwards every action event to its CloseHandler's closeDialog and
 * ignores the event's contents.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

    final CloseHandler owner;

    CloseDialogListener(CloseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.closeDialog();
    }
}
