/*
 * Routes insert, remove and attribute changes of the editor's document to one method, which fires
 * the editor's whole current text as a "text" property change.
 */
package icons;

import java.beans.PropertyChangeSupport;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Passes the text of an inline label editor on while it is typed: each change fires "text" (the
 * editor's current text) to the listeners of the change support.
 */
class LabelTextListener implements DocumentListener {
	public static final String TEXT = "text";

	private final PropertyChangeSupport changeSupport;
	private final JTextComponent editor;

	LabelTextListener(PropertyChangeSupport changeSupport, JTextComponent editor) {
		this.changeSupport = changeSupport;
		this.editor = editor;
	}

	private void changed() {
		// The old value is null so the event always fires: PropertyChangeSupport drops an event
		// only when the old and new values are equal and non-null.
		changeSupport.firePropertyChange(TEXT, null, editor.getText());
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		changed();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		changed();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		changed();
	}
}
