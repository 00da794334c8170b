/*
 * Adds a new empty row to the share-users panel when an email field gains focus, but only if that
 * field belongs to the panel's last row and the paired name field holds non-blank text; the
 * dialog's preferred size is then cleared so updateSize can grow it to fit.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

class LastRowFocusListener implements FocusListener {
    final JTextField emailField;
    final JTextField nameField;
    
    LastRowFocusListener(ShareUsersPanel shareUsersPanel, JTextField emailField, JTextField nameField) {
        this.owner = shareUsersPanel;
        this.emailField = emailField;
        this.nameField = nameField;
    }

    public void focusLost(FocusEvent e) {
    }

    public void focusGained(FocusEvent e) {
        if (emailField == ((UserRow) owner.rows.get(owner.rows.size() - 1)).emailField) {
            if (nameField.getText().trim().length() > 0) {
                owner.addRow();
                owner.dialog.contentPanel.setPreferredSize(null);
                owner.dialog.updateSize();
            }
        }
    }

    final ShareUsersPanel owner;

}
