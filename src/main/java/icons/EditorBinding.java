/*
 * Registers itself on the tagged value in the constructor and, when a session is given, queues its
 * own removal with that session. propertyChange reacts only to the value and referenced-element
 * properties. It copies the value into the editor and wraps the write in the updating flag of
 * GraphicsResources.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps a documentation editor in line with a tagged value: when the value changes elsewhere (an
 * undo, another view), the editor shows the new text, unless it is being typed in. The binding
 * ends with the view's session.
 */
class EditorBinding implements PropertyChangeListener {
	private final ModelElementSource source;
	private final TaggedValue value;
	private final DocumentationPanel editor;
	private final GraphicsResources resources;

	EditorBinding(ModelElementSource source, TaggedValue value, DocumentationPanel editor, GraphicsResources resources, Disposer session) {
		this.source = source;
		this.value = value;
		this.editor = editor;
		this.resources = resources;
		value.addPropertyChangeListener(this);
		if (session != null) {
			session.add(new Runnable() {
				public void run() {
					EditorBinding.this.value.removePropertyChangeListener(EditorBinding.this);
				}
			});
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (!TaggedValue.VALUE_PROPERTY.equals(e.getPropertyName()) && !TaggedValue.REFERENCED_ELEMENT_PROPERTY.equals(e.getPropertyName())) {
			return;
		}
		// With no model element there is nothing to show.
		if (source.getModelElement() == null || editor.getEditor().getTextComponent().isFocusOwner()) {
			return;
		}
		// A write already running under the flag is not repeated, which stops a loop if setText
		// leads back to the value.
		if (resources != null && resources.isUpdating()) {
			return;
		}
		// HTML mode shows the formatted value, plain mode the raw one.
		String text = editor.isHtmlMode() ? value.getFormattedValue() : value.getValue();
		if (resources != null) {
			resources.setUpdating(true);
		}
		try {
			editor.getEditor().setText(text);
		}
		finally {
			// Cleared in finally so a failing setText does not leave the flag set.
			if (resources != null) {
				resources.setUpdating(false);
			}
		}
	}
}
