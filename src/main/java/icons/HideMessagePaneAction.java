/*
 * Popup-menu listener that asks the message pane to fire its hide event; the pane attaches it to
 * the Hide Message Pane item.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideMessagePaneAction implements ActionListener {
    final MessagePane messagePane;

    HideMessagePaneAction(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void actionPerformed(ActionEvent e) {
        this.messagePane.fireHidden();
    }
}
