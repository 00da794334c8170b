/*
 * Holds the name field, email field and remove button that make up one row of share-user input.
 */
package icons;

import javax.swing.JButton;
import javax.swing.JTextField;

class UserRow {
    JTextField nameField;

    JTextField emailField;

    JButton removeButton;

    UserRow(ShareDialog shareDialog) {
        this.owner = shareDialog;
    }

    final ShareDialog owner;
}
