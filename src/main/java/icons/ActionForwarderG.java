/*
 * Button listener that forwards any action event to the owning list panel's generateStoryboardDoc.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarderG implements ActionListener {
    final WireframeListPanel panel;

    ActionForwarderG(WireframeListPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.generateStoryboardDoc();
    }
}
