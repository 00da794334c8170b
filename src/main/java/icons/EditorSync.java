/*
 * Two static helpers for a description editor: isEditorEvent filters focus events, and apply
 * copies the editor's text into the use case.
 */
package icons;

import java.awt.Component;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/**
 * Applies what a description editor holds to its use case when the editor loses the focus.
 */
final class EditorSync {

	private EditorSync() {
	}

	/** Whether the focus event is a lasting one of the editor's text (or a part of it). */
	static boolean isEditorEvent(FocusEvent e, DocumentationEditor editor) {
		Component source = e.getComponent();
		Component text = editor.getTextComponent();
		// A temporary focus change, such as one to a popup, is skipped, and the source may also be
		// a component inside the text component.
		return !e.isTemporary() && source != null && (source == text || SwingUtilities.isDescendingFrom(source, text));
	}

	/**
	 * Keeps the editor's plain text as the use case's description, and its formatted text while the
	 * preview (formatted editing) is selected; otherwise the formatted text is dropped.
	 */
	static void apply(UseCase useCase, DocumentationEditor editor) {
		// The plain text is synced first, then the formatted text is stored, or null is stored to
		// clear it.
		DescriptionText.sync(useCase, editor.getText());
		DescriptionText.store(useCase, editor.isPreviewSelected() ? editor.getText(true) : null);
	}
}
