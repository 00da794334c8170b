/*
 * Callback contract for an inline editor: it is told when the editor is shown, after each text
 * change, and then through exactly one of onEdit or onCancel.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.text.JTextComponent;

/**
 * Hears an inline text editor (see {@link TextEditorFactory}): when it is shown, on each change
 * of its text, and how editing ended: committed with the value, or cancelled.
 */
public interface TextEditorCallback {
	void onShow(JTextComponent editor);

	void onTyped(JTextComponent editor);

	/** Editing ended with the value; e is the event that ended it. */
	void onEdit(String value, AWTEvent e);

	void onCancel();
}
