/*
 * Watches a text document and, on every insert, removal or attribute change, asks the owning
 * share-users panel to show suggestions for the stored name and email field pair, so each edit
 * refreshes the suggestion popup.
 */
package icons;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AutocompleteDocumentListener implements DocumentListener {
    final JTextField nameField;
    final JTextField emailField;

    AutocompleteDocumentListener(ShareUsersPanel shareUsersPanel, JTextField nameField, JTextField emailField) {
        this.owner = shareUsersPanel;
        this.nameField = nameField;
        this.emailField = emailField;
    }

    public void removeUpdate(DocumentEvent e) {
        owner.showSuggestions(nameField, emailField);
    }
    
    public void insertUpdate(DocumentEvent e) {
        owner.showSuggestions(nameField, emailField);
    }
    
    public void changedUpdate(DocumentEvent e) {
        owner.showSuggestions(nameField, emailField);
    }

    final ShareUsersPanel owner;
}
