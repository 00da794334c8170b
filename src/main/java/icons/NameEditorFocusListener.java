/*
 * Listens for focus leaving a name editor's field and ends the edit through the editor's
 * stopCellEditing.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Ends the edit of a name cell when the focus leaves its field for good: the name is committed
 * through the duplicate check (a duplicate keeps the edit open and shows the popup). Moves the
 * tracker sees as internal keep the edit open.
 */
class NameEditorFocusListener extends FocusAdapter {
	final DuplicateNameCellEditor editor;
	private final FocusTracker tracker;

	NameEditorFocusListener(DuplicateNameCellEditor editor, FocusTracker tracker) {
		this.editor = editor;
		this.tracker = tracker;
	}

	public void focusLost(FocusEvent e) {
		// No current element means no edit is in progress, and an internal transfer is a move the
		// tracker counts as staying inside the editor; in both cases the edit is left as it is.
		if (!tracker.isInternalTransfer() && editor.currentElement != null) {
			editor.stopCellEditing();
		}
	}
}
