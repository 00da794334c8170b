/*
 * Button listener that forwards any action event to the owning list panel's onDeactivate.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderB implements ActionListener {
    final WireframeListPanel panel;

    ActionForwarderB(WireframeListPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.onDeactivate();
    }
}
