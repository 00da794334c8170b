/*
 * Adapts Swing's DocumentListener to a ChangeListener. All three document callbacks, including the
 * attribute-only changedUpdate, collapse into the same stateChanged call. The DocumentEvent itself
 * is dropped, so the handler must read the editor's text to learn what changed.
 */
package icons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Passes every change of an inline editor's text on to a change handler (the edited shape's),
 * as a change event whose source is the editor.
 */
class DocumentSyncListener implements DocumentListener {
	private final ChangeListener handler;
	private final JTextComponent editor;

	DocumentSyncListener(ChangeListener handler, JTextComponent editor) {
		this.handler = handler;
		this.editor = editor;
	}

	public void insertUpdate(DocumentEvent e) {
		handler.stateChanged(new ChangeEvent(editor));
	}

	public void removeUpdate(DocumentEvent e) {
		handler.stateChanged(new ChangeEvent(editor));
	}

	public void changedUpdate(DocumentEvent e) {
		handler.stateChanged(new ChangeEvent(editor));
	}
}
