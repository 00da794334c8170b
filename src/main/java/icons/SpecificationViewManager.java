/*
 * Opens one specification dialog per presentation, in array order, each over the owner window with
 * its first tab; the boolean flags are never read.
 */
package icons;

import java.awt.Window;

/**
 * Opens the specifications of presented elements over a window: one specification for the model
 * element of each presentation (presentations without one are skipped). The display flags the
 * callers pass select no option of the specification dialog here, which has none.
 */
public class SpecificationViewManager {

	public void openClassifierSpecification(ClassifierPresentationModel[] models, Window owner, boolean a, boolean b, boolean c, boolean d, boolean e, boolean f) {
		for (ClassifierPresentationModel model : models) {
			// Only ComponentState presentations are opened; other types fail the instanceof test,
			// and so do null entries.
			if (model instanceof ComponentState) {
				SpecificationDialog.open(-1, owner, ((ComponentState) model).getModelElement());
			}
		}
	}

	public void openNodeSpecification(NodePresentationModel[] models, Window owner, boolean a, boolean b, boolean c, boolean d, boolean e) {
		for (NodePresentationModel model : models) {
			// Null entries are skipped; a presentation without a model element reaches open, which
			// then returns at once.
			if (model != null) {
				SpecificationDialog.open(-1, owner, model.getModelElement());
			}
		}
	}
}
