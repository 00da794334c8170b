/*
 * Locks the main frame when it reports no outstanding changes and unlocks it when it reports some.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleLockAction extends AbstractAction {
    final MainFrame owner;

ToggleLockAction(MainFrame host) {
    owner = host;
}

@Override
public void actionPerformed(ActionEvent e) {
    owner.setLocked(!owner.isModified());
}
}
