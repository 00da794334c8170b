/*
 * Toolbar action that lowers the help viewer's font scale by one step of 0.1.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShrinkFontListener implements ActionListener {
    final HelpViewer owner;

    ShrinkFontListener(HelpViewer owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.shrinkFont();
    }
}
