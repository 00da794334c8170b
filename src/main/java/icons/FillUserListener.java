package icons;

import com.vp.postmania.model.TWKPostManiaUser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * Fills a row from a picked suggestion and locks its fields.
 */
class FillUserListener implements ActionListener {
    final JTextField nameField;
    final JTextField emailField;
    final TWKPostManiaUser user;
    
    FillUserListener(ShareUsersPanel shareUsersPanel, JTextField nameField, JTextField emailField, TWKPostManiaUser user) {
        this.owner = shareUsersPanel;
        this.nameField = nameField;
        this.emailField = emailField;
        this.user = user;
    }

    public void actionPerformed(ActionEvent e) {
        // Both fields become read-only so the chosen user's name and email stay paired.
        nameField.setEditable(false);
        emailField.setEditable(false);
        nameField.setText(user.getName());
        emailField.setText(user.getEmail());
        // If these text fields belong to the last row, append a new empty row and focus it.
        if (nameField == ((UserRow) owner.rows.get(owner.rows.size() - 1)).nameField) {
            owner.addRow();
            
            // reset preferred size so the dialog resizes to fit the new row
            owner.dialog.contentPanel.setPreferredSize(null);
            owner.dialog.updateSize();
            ((UserRow) owner.rows.get(owner.rows.size() - 1)).nameField.requestFocus();
        }
    }

    final ShareUsersPanel owner;
}
