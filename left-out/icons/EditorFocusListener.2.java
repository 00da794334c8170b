/*
 * Ends table editing when the name field loses focus, unless the focus tracker reports an internal
 * transfer, and hides the duplicate-name tip in every case.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class EditorFocusListener implements FocusListener {
    final FocusTracker focusTracker;
    final DuplicateNameCellEditor editor;

    EditorFocusListener(DuplicateNameCellEditor editor, FocusTracker focusTracker) {
        this.editor = editor;
        this.focusTracker = focusTracker;
    }

    public void focusGained(FocusEvent event) {
    }

    public void focusLost(FocusEvent event) {
        if (!focusTracker.isInternalTransfer())
            editor.stopCellEditing();
        editor.tip.hide();
    }
}
