/*
 * Undo listener that makes its table view re-read its rows and columns, lay itself out and repaint
 * after each undo or redo; all other notifications are ignored.
 */
package icons;

/**
 * Lays a table view out anew after undo and redo, which may have changed its rows, columns or
 * header. Edits of the same view are equal, so one can be removed with a new edit of the view.
 */
public class TableLayoutEdit implements UndoListener {
	private final TableView view;

	public TableLayoutEdit(TableView view) {
		this.view = view;
	}

	public void beforeUndo(UndoManager manager) {
	}

	public void afterUndo(UndoManager manager) {
		view.modelUpdated();
	}

	public void beforeRedo(UndoManager manager) {
	}

	public void afterRedo(UndoManager manager) {
		view.modelUpdated();
	}

	public void onChange(UndoManager manager) {
	}

	public void onClear(UndoManager manager) {
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TableLayoutEdit && ((TableLayoutEdit) o).view == view;
	}

	@Override
	public int hashCode() {
		// Identity hash of the view, which matches equals, since equals also compares the view by
		// identity.
		return System.identityHashCode(view);
	}
}
