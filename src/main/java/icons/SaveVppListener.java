/*
 * Button action that delegates to the frame's saveVpp, which checks for a project itself.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveVppListener implements ActionListener {
    final MainFrame window;

    SaveVppListener(MainFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.saveVpp();
    }

}
