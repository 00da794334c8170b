/*
 * Undo step for a type row that was added. It hands every argument to ModelTypeEdit unchanged and
 * answers true from rowAdded, which is how the shared edit logic knows the row was added.
 */
package icons;

import java.awt.Container;

/** Undo step for a type row added to a grid view's chain. */
class AddModelTypeEdit extends ModelTypeEdit {

	AddModelTypeEdit(ChainedComboBox row, ChainedComboBox previous, ChainedComboBox next, Container parent,
			app.GridPanel panel, String[] oldNames, String[] newNames) {
		super(row, previous, next, parent, panel, oldNames, newNames);
	}

	boolean rowAdded() {
		return true;
	}
}
