/*
 * Toolbar action that raises the help viewer's font scale by one step of 0.1.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrowFontListener implements ActionListener {
    final HelpViewer owner;

    GrowFontListener(HelpViewer owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.growFont();
    }
}
