/*
 * Fills in the show and typing callbacks. Selecting all on show lets the first keystroke replace
 * the whole text, and revalidating lets the layout follow the new text. onEdit and onCancel are
 * left abstract.
 */
package icons;

import javax.swing.text.JTextComponent;

/**
 * A base for inline editor callbacks: a shown editor takes the focus with its text selected, and
 * typing lays the editor out again; subclasses say what editing does when it ends.
 */
public abstract class TextEditorCallbackAdapter implements TextEditorCallback {

	@Override
	public void onShow(JTextComponent editor) {
		editor.requestFocusInWindow();
		editor.selectAll();
	}

	@Override
	public void onTyped(JTextComponent editor) {
		editor.revalidate();
	}
}
