/*
 * Keeps the completion popup in step with the editor text. Every insert or removal moves the popup
 * and schedules a debounced refresh.
 */
package icons;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PrefixDocumentListener implements DocumentListener {
    final CompletionPopup owner;

    PrefixDocumentListener(CompletionPopup owner) {
        this.owner = owner;
    }

    /**
     * Attribute changes leave the text as it is, so there is nothing to refresh.
     */
    public void changedUpdate(DocumentEvent e) {
    }

    public void removeUpdate(DocumentEvent e) {
        owner.positionPopup(owner.editor);
        owner.scheduleRefresh();
    }

    public void insertUpdate(DocumentEvent e) {
        owner.positionPopup(owner.editor);
        owner.scheduleRefresh();
    }
}
