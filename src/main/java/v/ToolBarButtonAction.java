/*
 * Handles action events from one toolbar button by giving keyboard focus back to that button's
 * workspace canvas.
 */
package v;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolBarButtonAction implements ActionListener {
    final ToolBarButton button;

    ToolBarButtonAction(final ToolBarButton button) {
        this.button = button;
    }

    public void actionPerformed(final ActionEvent e) {

        button.workspace.requestFocus(); 
    }
}
