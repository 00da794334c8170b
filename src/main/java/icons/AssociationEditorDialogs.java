/*
 * Opens the specification dialog for the model element behind an association line through one
 * static entry point; the private constructor keeps the class from being instantiated.
 */
package icons;

import java.awt.Window;

/** Opens the editor of an association line: the specification of the association it shows. */
final class AssociationEditorDialogs {

	private AssociationEditorDialogs() {
	}

	/** Opens the specification of the line's association over the window; read-only when it may not be changed. */
	static void edit(AssociationConnection connection, Window parent) {
		SpecificationDialog.open(-1, parent, connection.getModelElement());
	}
}
