/*
 * Closes the floating dialog, turns full-screen off on the component and sets
 * FullScreenPanel.enabled so the dialog may be shown again.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseFullScreenListener implements ActionListener {
    final FullScreenPanel owner;

CloseFullScreenListener(FullScreenPanel target) {
    this.owner = target;
}

@Override
public void actionPerformed(ActionEvent e) {
    owner.closeDialog();
    owner.component.setFullScreen(false);
    FullScreenPanel.enabled = true;
}
}
