/*
 * A task that ends the editing of one grid view cell.
 */
package app;

import javax.swing.table.TableCellEditor;

/**
 * Ends the edit of a grid view's cell, on the event thread, if the table is still editing with
 * that editor.
 */
class StopEditingTask implements Runnable {
	private final GridPanel panel;
	private final TableCellEditor editor;

	StopEditingTask(GridPanel panel, TableCellEditor editor) {
		this.panel = panel;
		this.editor = editor;
	}

	public void run() {
		TableAdapter table = panel.getTable();
		// The editor identity is checked because editing may have ended, or moved to another
		// editor, before the task runs; stopping then would end a different edit.
		if (table != null && table.isEditing() && table.getCellEditor() == editor) {
			editor.stopCellEditing();
		}
	}
}
