/*
 * Creates a ReferencePanel for a given descriptor, a new panel on every call.
 */
package icons;

import java.awt.Component;

/**
 * Makes the editor of the references that a source describes (such as a user story's, see
 * ReferencesTabPanel): a reference panel.
 */
public class ReferenceEditorFactory {
	public Component createEditor(ReferenceDescriptor source) {
		return new ReferencePanel(source);
	}
}
