/*
 * Runs the action of the page button mapped to the clicked button. The button is disabled first so
 * a second click can't fire the action again, and refreshView re-enables cached buttons when a
 * page reuses them.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonActionListener implements ActionListener {
    final LicenseDialog dialog;

    ButtonActionListener(LicenseDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        // The source must be a JButton registered in actionByButton for the current page.
        JButton button = (JButton) event.getSource();
        button.setEnabled(false);
        PageButton pageButton = (PageButton) dialog.actionByButton.get(button);
        pageButton.getAction().run();
    }
}
