/*
 * A static helper only: the private constructor blocks instances, and edit hands the figure's
 * model element to the specification dialog.
 */
package icons;

import java.awt.Window;

/** Opens the editor of a class shape: the specification of the class it shows. */
final class ClassEditorDialogs {

	private ClassEditorDialogs() {
	}

	/** Opens the specification of the figure's class over the window; read-only when the class may not be changed. */
	static void edit(ClassFigure figure, Window parent) {
		SpecificationDialog.open(-1, parent, figure.getModelElement());
	}
}
