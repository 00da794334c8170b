/*
 * Action that sets the message button on the owning mouse listener's status bar to selected.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableTabListener implements ActionListener {
    final StatusBarMouseListener owner;

EnableTabListener(StatusBarMouseListener owner) {
    this.owner = owner;
}

@Override
public void actionPerformed(ActionEvent ae) {
    owner.statusBar.messageButton.setSelected(true);
}
}
