/*
 * Works in two phases per direction: undo and prepareRedo put the row into or out of the chain,
 * then finishUndo and finishRedo push that side's names to the row's chain, the column controller,
 * the search filters and the view. Subclasses only decide whether the step added the row; placing
 * and naming are shared.
 */
package icons;

import java.awt.Container;
import java.util.HashSet;

import javax.swing.JComponent;

/**
 * Undo step of a grid view's event sequence for a type row added to or removed from its chain.
 * The model's type names come back with the undo history; this step puts the row back where it
 * was (or takes it out again) and gives the view's column controller and search filters the
 * names of that side.
 */
abstract class ModelTypeEdit extends UndoEdit {
	private final ChainedComboBox row;
	private final ChainedComboBox previous;
	private final ChainedComboBox next;
	private final Container parent;
	private final app.GridPanel panel;
	private final String[] oldNames;
	private final String[] newNames;

	/**
	 * @param row the row added or removed
	 * @param previous the row before it in the chain, or null
	 * @param next the row after it, or null
	 * @param parent the container showing the chain
	 */
	ModelTypeEdit(ChainedComboBox row, ChainedComboBox previous, ChainedComboBox next, Container parent,
			app.GridPanel panel, String[] oldNames, String[] newNames) {
		this.row = row;
		this.previous = previous;
		this.next = next;
		this.parent = parent;
		this.panel = panel;
		this.oldNames = oldNames;
		this.newNames = newNames;
	}

	/** Whether the row is in the chain after the change (it was added). */
	abstract boolean rowAdded();

	public void undo() {
		// A row that was added is taken out, and one that was removed goes back.
		placeRow(!rowAdded());
	}

	public void finishUndo() {
		applyNames(oldNames);
	}

	public void prepareRedo() {
		placeRow(rowAdded());
	}

	public void finishRedo() {
		applyNames(newNames);
	}

	private void placeRow(boolean inChain) {
		// Presence is judged by the row's current parent, so placing can be repeated: it neither
		// inserts twice nor removes a row that is absent.
		boolean present = row.getParent() == parent;
		if (inChain && !present) {
			row.chain.insertRow(row, previous, next, parent);
		} else if (!inChain && present) {
			row.removeFromChain();
		}
		if (parent instanceof JComponent) {
			((JComponent) parent).revalidate();
		}
	}

	/**
	 * Resets the chain only when the row's values differ from the names (compared element by
	 * element), then gives the names to the controller, applies the filters to it, attaches it and
	 * refreshes, so the refresh sees the new columns.
	 */
	private void applyNames(String[] names) {
		// the view refilled its rows since (a new row for each name): the chain shows the names
		if (!java.util.Arrays.equals(row.getValues(), names)) {
			row.chain.setSelectedValues(names);
		}
		ColumnController columns = panel.getColumnController();
		columns.setNames(names);
		panel.getSearchFilters().apply(columns, names, null);
		columns.attach(panel);
		panel.refreshView(false);
	}

	public void collectItemsInto(HashSet collection) {
		collection.add(rowAdded() ? "Add Model Type" : "Remove Model Type"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
