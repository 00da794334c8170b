/*
 * Popup-menu listener that removes the selected tab; the pane wires it up only when the selected
 * tab is not the log tab at index zero.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveSelectedTabAction implements ActionListener {
    final MessagePane messagePane;

    RemoveSelectedTabAction(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void actionPerformed(ActionEvent e) {
        this.messagePane.removeSelectedTab();
    }
}
