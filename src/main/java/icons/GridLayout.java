package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The table a grid diagram shows: its columns, in the grid's order, and one row per model element
 * of the types the grid lists, in repository order.
 * (Not to be confused with java.awt.GridLayout; files of this package that lay out components
 * import that one by name.)
 */
public class GridLayout {
	private final GridColumn[] columns;
	private final GridRow[] rows;

	private GridLayout(GridColumn[] columns, GridRow[] rows) {
		this.columns = columns;
		this.rows = rows;
	}

	/** Lays out the grid over the elements of the repository (no rows without a repository). */
	public static GridLayout create(DiagramElement4 grid, ModelRepository repository) {
		ColumnMeta[] metas = grid.getColumns();
		GridColumn[] columns = new GridColumn[metas.length];
		for (int i = 0; i < metas.length; i++) {
			columns[i] = new GridColumn(metas[i]);
		}
		List<GridRow> rows = new ArrayList<GridRow>();
		if (repository != null) {
			for (ModelElement element : repository.getAllElements()) {
				if (!element.isDeleted() && grid.listsType(element.getModelType())) {
					rows.add(new GridRow(element));
				}
			}
		}
		return new GridLayout(columns, rows.toArray(new GridRow[rows.size()]));
	}

	public GridColumn[] getColumns() {
		return columns.clone();
	}

	public GridRow[] getRows() {
		return rows.clone();
	}

	/**
	 * Whether the named property belongs to elements of the model type: some row element of that
	 * type has it.
	 */
	public boolean matches(String modelType, String propertyName) {
		for (GridRow row : rows) {
			ModelElement element = row.getModelElement();
			if (element != null && modelType.equals(element.getModelType())
					&& element.getModelPropertyByName(propertyName) != null) {
				return true;
			}
		}
		return false;
	}
}
