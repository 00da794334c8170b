/*
 * Shows the models of a diagram document in a three-column table whose first column is an editable
 * check box. The check state lives in the import options, not in the table, so setValueAt,
 * selectAll and getSelectedModels all write or read the options. A change to the options made
 * outside a cell edit must be followed by a table-model event, as selectAll fires, or the boxes
 * keep showing stale values.
 */
package icons;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The table of an import's confirmation dialog: one row per model (page) of the file read, with a
 * check box that selects it for import and its name and diagram kind. The check boxes edit the
 * import's options.
 */
public class ModelSelectionTable extends JTable {

	private final ModelRoot[] models;
	private final ImportOptions options;

	public ModelSelectionTable(DiagramDocument document, ImportOptions options) {
		ModelRoot[] read = document == null ? null : document.getModels();
		// A null document or a null model array becomes an empty array, so the table shows no rows
		// instead of failing when the row count is asked.
		this.models = read == null ? new ModelRoot[0] : read;
		this.options = options;
		setModel(new SelectionModel());
		// Caps the check-box column at 40 pixels so the name and type columns get the rest of the
		// width.
		getColumnModel().getColumn(0).setMaxWidth(40);
		setRowSelectionAllowed(false);
	}

	public ModelRoot[] getModels() {
		return models;
	}

	/** The models whose box is checked, in their order. */
	public ModelRoot[] getSelectedModels() {
		return options.selectedOf(models);
	}

	/** Checks or clears every box. */
	public void selectAll(boolean selected) {
		for (ModelRoot model : models) {
			options.setSelected(model, selected);
		}
		((AbstractTableModel) getModel()).fireTableDataChanged();
	}

	private class SelectionModel extends AbstractTableModel {

		public int getRowCount() {
			return models.length;
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return "";
			case 1:
				return Messages.getInstance().getText("Name");
			default:
				return Messages.getInstance().getText("Type");
			}
		}

		public Class<?> getColumnClass(int column) {
			// Reporting Boolean for column 0 makes JTable render and edit that column as a check
			// box.
			return column == 0 ? Boolean.class : String.class;
		}

		public boolean isCellEditable(int row, int column) {
			return column == 0;
		}

		public Object getValueAt(int row, int column) {
			ModelRoot model = models[row];
			switch (column) {
			case 0:
				return Boolean.valueOf(options.isSelected(model));
			case 1:
				return model.getName();
			default:
				return model.getDiagramKind();
			}
		}

		public void setValueAt(Object value, int row, int column) {
			if (column == 0) {
				options.setSelected(models[row], Boolean.TRUE.equals(value));
				fireTableCellUpdated(row, column);
			}
		}
	}
}
