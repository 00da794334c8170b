/*
 * Button action that calls the details panel's saveState, but only when the frame holds a project.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveModelListener implements ActionListener {
    final MainFrame window;

    SaveModelListener(MainFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        if (window.project != null) {
            window.diagramPane.saveState();
        }
    }

}
