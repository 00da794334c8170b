/*
 * Popup-menu listener that calls removeAllTabs, which removes every tab except the log tab at
 * index zero.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveAllTabsAction implements ActionListener {
    final MessagePane messagePane;

    RemoveAllTabsAction(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void actionPerformed(ActionEvent e) {
        this.messagePane.removeAllTabs();
    }
}
