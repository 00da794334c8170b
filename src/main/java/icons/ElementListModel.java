/*
 * Adapts a List of rows held elsewhere to Swing's ListModel. Sizes and lookups read the shared
 * list directly, so the model never owns or copies rows. Code that edits the list must call the
 * matching fire method afterwards, or views keep painting the old rows.
 */
package icons;

import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The rows of a {@link ModelTreeList}: a view of the list's row array. Whoever changes the array
 * tells the model through the fire methods, which are public for that reason.
 */
class ElementListModel extends AbstractListModel {

	private final List rows;

	ElementListModel(List rows) {
		this.rows = rows;
	}

	public int getSize() {
		return rows.size();
	}

	/**
	 * An index outside 0..size-1 yields null instead of throwing, so a view asking about a row
	 * that was just removed gets nothing.
	 */
	public Object getElementAt(int index) {
		return index >= 0 && index < rows.size() ? rows.get(index) : null;
	}

	public boolean contains(Object row) {
		return rows.contains(row);
	}

	public int indexOf(Object row) {
		return rows.indexOf(row);
	}

	/**
	 * These overrides only widen the inherited protected fire methods to public.
	 */
	public void fireIntervalAdded(Object source, int index0, int index1) {
		super.fireIntervalAdded(source, index0, index1);
	}

	public void fireIntervalRemoved(Object source, int index0, int index1) {
		super.fireIntervalRemoved(source, index0, index1);
	}

	public void fireContentsChanged(Object source, int index0, int index1) {
		super.fireContentsChanged(source, index0, index1);
	}

	/** Tells the listeners that every row may have changed (e.g. after the labels were reloaded). */
	public void refreshContents() {
		// An empty list sends no event, because the interval 0..-1 would be invalid; with 5 rows
		// the event covers 0..4.
		if (!rows.isEmpty()) {
			super.fireContentsChanged(this, 0, rows.size() - 1);
		}
	}
}
