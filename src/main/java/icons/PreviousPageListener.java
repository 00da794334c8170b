/*
 * Toolbar action for the Previous button; it moves the viewer back one step in its page history.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousPageListener implements ActionListener {
    final HelpViewer owner;

    PreviousPageListener(HelpViewer owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.goBack();
    }
}
