/*
 * Button listener that forwards any action event to the owning list panel's playStoryboard.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderE implements ActionListener {
    final WireframeListPanel panel;

    ActionForwarderE(WireframeListPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.playStoryboard();
    }
}
