/*
 * Static helpers for a documentation pane's focus listener. isFocusLeaving decides whether a focus
 * loss should save. store writes the editor's text as HTML documentation when it differs from the
 * element's current text in the pane's mode.
 */
package icons;

import java.awt.Component;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/**
 * Moves the text of a documentation pane into the element it documents when the focus leaves the
 * pane.
 */
final class DocumentationSupport {

	private DocumentationSupport() {
	}

	/**
	 * Whether the focus left the pane for good: not for a moment (a popup), not from a read-only
	 * pane, and not to another part of the same pane (its toolbar).
	 */
	static boolean isFocusLeaving(FocusEvent e, DocumentationPanel pane) {
		if (e.isTemporary() || pane.isReadOnly()) {
			return false;
		}
		Component opposite = e.getOppositeComponent();
		// A null opposite component, focus gone to another application or to nothing, counts as
		// leaving.
		return opposite == null || !SwingUtilities.isDescendingFrom(opposite, pane);
	}

	/**
	 * Stores the pane's text (HTML in HTML mode) as the element's documentation when it differs.
	 * Nothing happens without an element or with a read-only pane.
	 */
	static void store(RequirementElement element, DocumentationPanel pane) {
		if (element == null || pane.isReadOnly()) {
			return;
		}
		boolean html = pane.isHtmlMode();
		String text = pane.getEditor().getText(html);
		// The old text is read in the same form as the new one, HTML with links or plain, so text
		// that matches in that form is not written.
		String old = html ? DocumentationText.getHtml(element, true) : DocumentationText.getPlain(element);
		if (!text.equals(old)) {
			// The text is always stored through the HTML setter, even when the pane was in plain
			// mode.
			element.setModelPropertyAsHTMLString(MetaModelElement.DOCUMENTATION_PROPERTY, text);
		}
	}
}
