/*
 * Ties a grid panel's table to its column settings and toolbar. attach rebuilds the table's
 * columns from the panel's visible columns and applies each column's stored width, with the change
 * handler detached during the work. fitWidths spreads a given width over the columns in proportion
 * to their preferred widths. createFilter turns a search query into a row predicate that reads
 * cells through the row model, and updateActions enables the filter pools from the selection. The
 * list of model types is copied both when it is set and when it is read.
 */
package icons;

import java.util.function.Predicate;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Controls the columns of a grid view ({@link app.GridPanel}): the model types the grid lists, the
 * columns its table shows for them, how the columns share the width of the view, the row filter
 * made from a search query, and which toolbar buttons the selection enables.
 */
public class ColumnController {
	private final app.GridPanel panel;
	private final app.ColumnChangeHandler changeHandler;
	/**
	 * Never null: setModelTypes turns null into an empty array.
	 */
	private String[] modelTypes = new String[0];

	public ColumnController(app.GridPanel panel, app.ColumnChangeHandler changeHandler) {
		this.panel = panel;
		this.changeHandler = changeHandler;
	}

	/** The view whose columns are controlled. */
	public app.GridPanel getPanel() {
		return panel;
	}

	public String[] getModelTypes() {
		// Cloned so callers cannot change the controller's array.
		return modelTypes.clone();
	}

	/** The model types whose columns are shown. */
	public void setModelTypes(String[] types) {
		modelTypes = types == null ? new String[0] : types.clone();
	}

	/** Same as {@link #setModelTypes(String[])}. */
	public void setNames(String[] names) {
		setModelTypes(names);
	}

	/**
	 * Gives the panel's table the columns of its view, each with its stored width, and listens to
	 * the table's column model for moves and resizes.
	 */
	public void attach(app.GridPanel owner) {
		app.TableAdapter table = owner.getTable();
		if (table == null) {
			return;
		}
		TableColumnModel model = table.getColumnModel();
		// The handler is removed before the columns are rebuilt and their widths set, so these
		// changes made in code do not reach it.
		model.removeColumnModelListener(changeHandler);
		owner.getRows().setColumns(owner.getVisibleColumns(), table, owner.getElement().getTypeOrder());
		// Read again because setColumns may give the table a different column model.
		model = table.getColumnModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			TableColumn column = model.getColumn(i);
			if (column.getIdentifier() instanceof ColumnMeta) {
				int width = ((ColumnMeta) column.getIdentifier()).getWidth();
				// A stored width of zero or less falls back to 100 pixels.
				column.setPreferredWidth(width > 0 ? width : ColumnMeta.DEFAULT_WIDTH);
			}
		}
		model.addColumnModelListener(changeHandler);
	}

	/** Whether rows can be taken from diagrams: the project has diagrams to choose from. */
	public boolean supportsGrids() {
		Project project = panel.getProject();
		// Also false when no model types are set.
		return project != null && project.getDiagramProject() != null && modelTypes.length > 0;
	}

	/**
	 * Shares the width among the columns in proportion to their preferred widths; the last column
	 * takes what rounding leaves.
	 */
	public void fitWidths(app.TableAdapter table, app.GridRowModel rows, int totalWidth) {
		TableColumnModel model = table.getColumnModel();
		int count = model.getColumnCount();
		// Nothing to share when there are no columns or no space.
		if (count == 0 || totalWidth <= 0) {
			return;
		}
		int sum = 0;
		for (int i = 0; i < count; i++) {
			// Each width counts as at least 1, so a zero-width column still gets a share and the
			// sum is never 0.
			sum += Math.max(1, model.getColumn(i).getPreferredWidth());
		}
		int left = totalWidth;
		for (int i = 0; i < count; i++) {
			TableColumn column = model.getColumn(i);
			// The long product avoids int overflow. Example: 301 pixels over preferred widths 100,
			// 100 and 100 gives 100 and 100 by proportion, and the last column takes the remaining
			// 101, so the widths always add up to totalWidth.
			int width = i == count - 1 ? left
					: (int) ((long) totalWidth * Math.max(1, column.getPreferredWidth()) / sum);
			left -= width;
			column.setPreferredWidth(width);
			// setWidth applies the size now, and the preferred width keeps it through later
			// layouts.
			column.setWidth(width);
		}
	}

	/**
	 * The row filter of a query: rows with a cell whose text contains every word of the query
	 * (case ignored); null, which keeps every row, for an empty query.
	 */
	public Predicate<GridRow> createFilter(String query) {
		if (query == null || query.trim().length() == 0) {
			// A null filter means every row is kept.
			return null;
		}
		// Splits on runs of whitespace after trimming, so no empty words appear, e.g. " Foo  bar"
		// gives "foo" and "bar".
		final String[] words = query.trim().toLowerCase().split("\\s+");
		// Captured once: the predicate keeps reading this row model.
		final app.GridRowModel rows = panel.getRows();
		return new Predicate<GridRow>() {
			public boolean test(GridRow row) {
				StringBuilder text = new StringBuilder();
				for (int c = 0; c < rows.getColumnCount(); c++) {
					Object value = rows.getValueAt(row, c);
					if (value != null) {
						// Cells are joined with newlines, and words never contain whitespace, so a
						// word cannot match across two cells.
						text.append(value).append('\n');
					}
				}
				String all = text.toString().toLowerCase();
				for (String word : words) {
					// Every word must appear somewhere in the row, in any order and in any cell.
					if (!all.contains(word)) {
						return false;
					}
				}
				return true;
			}
		};
	}

	/**
	 * Enables the buttons by the selection: the model based ones need selected rows that all list
	 * an element; the others need the view's toolbar.
	 */
	public void updateActions(SearchFilterSet filters, int[] selectedRows) {
		boolean toolbar = panel.isToolbarEnabled();
		// Model-based actions need at least one selected row.
		boolean elements = selectedRows != null && selectedRows.length > 0;
		if (elements) {
			for (int row : selectedRows) {
				// One out-of-range index, or one row without a model element, disables the
				// model-based pool for the whole selection.
				if (row < 0 || row >= panel.getRows().getRowCount()
						|| panel.getRows().getRow(row).getModelElement() == null) {
					elements = false;
					break;
				}
			}
		}
		filters.setPoolEnabled(SearchFilterSet.MODEL_BASED, elements);
		// The other three pools follow only the toolbar flag, whatever is selected.
		filters.setPoolEnabled(SearchFilterSet.DIAGRAM_BASED, toolbar);
		filters.setPoolEnabled(SearchFilterSet.OTHERS, toolbar);
		filters.setPoolEnabled(SearchFilterSet.CONFIG, toolbar);
	}
}
