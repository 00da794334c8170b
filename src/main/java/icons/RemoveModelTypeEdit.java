/*
 * Undo step with the same data as ModelTypeEdit; rowAdded answers false, which marks the recorded
 * change as a removal rather than an addition.
 */
package icons;

import java.awt.Container;

/** Undo step for a type row removed from a grid view's chain. */
class RemoveModelTypeEdit extends ModelTypeEdit {

	RemoveModelTypeEdit(ChainedComboBox row, ChainedComboBox previous, ChainedComboBox next, Container parent,
			app.GridPanel panel, String[] oldNames, String[] newNames) {
		super(row, previous, next, parent, panel, oldNames, newNames);
	}

	boolean rowAdded() {
		return false;
	}
}
