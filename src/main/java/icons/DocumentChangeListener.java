/*
 * Sends every kind of document edit (insert, remove or attribute change) to the edit panel's
 * notifyChanged, so the panel handles all three the same way.
 */
package icons;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
    final UseCaseEditPanel editor;
    
    DocumentChangeListener(UseCaseEditPanel editor) {
        this.editor = editor;
    }
    
    public void removeUpdate(DocumentEvent e) {
        editor.notifyChanged();
    }

    public void insertUpdate(DocumentEvent e) {
        editor.notifyChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        editor.notifyChanged();
    }

}
