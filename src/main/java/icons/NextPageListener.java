/*
 * Toolbar action for the Next button; it moves the viewer forward one step in its page history.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener {
    final HelpViewer owner;

    NextPageListener(HelpViewer owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.goForward();
    }
}
