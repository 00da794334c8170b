/*
 * Action that selects the message button of the status bar reached through the owning mouse
 * listener.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableTabAltListener implements ActionListener {
    final StatusBarMouseListener owner;

EnableTabAltListener(StatusBarMouseListener owner) {
    this.owner = owner;
}

@Override
public void actionPerformed(ActionEvent e) {
    owner.statusBar.messageButton.setSelected(true);
}
}
