/*
 * bind makes the text read-only unless it was editable and the session allows edits. It then
 * registers a runnable that turns editing off when the session runs its disposal tasks.
 */
package icons;

import javax.swing.text.JTextComponent;

/**
 * Ties a text component of a form to the form's session: it takes edits only while the session
 * allows editing, and none once the session is disposed.
 */
final class DocumentBinder {

	private DocumentBinder() {
	}

	static void bind(JTextComponent text, Disposer session) {
		text.setEditable(text.isEditable() && session.canEdit());
		session.add((Runnable) () -> text.setEditable(false));
	}
}
