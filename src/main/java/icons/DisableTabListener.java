/*
 * Action that clears the selection of the message button on the owning mouse listener's status
 * bar.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableTabListener implements ActionListener {
    final StatusBarMouseListener owner;

DisableTabListener(StatusBarMouseListener owner) {
    this.owner = owner;
}

@Override
public void actionPerformed(ActionEvent e) {
    owner.statusBar.messageButton.setSelected(false);
}
}
