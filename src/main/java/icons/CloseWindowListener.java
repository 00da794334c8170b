/*
 * Swing action listener that forwards every action event to its CloseHandler's closeWindow and
 * ignores the event's contents.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseWindowListener implements ActionListener {

    final CloseHandler owner;

    CloseWindowListener(CloseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.closeWindow();
    }
}
