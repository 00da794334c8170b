/*
 * Builds a read-only snapshot of a grid diagram's table. The static create and build methods
 * choose the columns and the repository. A private create then makes one GridColumn per column and
 * one GridRow per living element whose model type the grid lists. The result keeps its arrays
 * private and hands out copies; matches then searches those rows.
 */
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
		// Uses the grid's own columns; a null repository gives a table of columns with no rows.
		return create(grid.getColumns(), grid, repository);
	}

	/**
	 * Lays out the grid over the elements of its project with the columns of the table definition
	 * (its GridColumn children, in order) when it has any, else with the grid's own columns.
	 */
	public static GridLayout create(DiagramElement4 grid, ModelElement2 definition) {
		List<ColumnMeta> defined = new ArrayList<ColumnMeta>();
		if (definition != null) {
			ModelElement[] children = definition.toChildrenArray("GridColumn");
			for (int i = 0; children != null && i < children.length; i++) {
				if (children[i] instanceof ColumnMeta) {
					defined.add((ColumnMeta) children[i]);
				}
			}
		}
		// An absent definition, or one with no ColumnMeta children, falls back to the grid's own
		// columns; children of any other class are skipped.
		ColumnMeta[] metas = defined.isEmpty() ? grid.getColumns() : defined.toArray(new ColumnMeta[defined.size()]);
		// Rows come from the grid's owner repository, not from the definition.
		return create(metas, grid, grid.getOwner());
	}

	private static GridLayout create(ColumnMeta[] metas, DiagramElement4 grid, ModelRepository repository) {
		GridColumn[] columns = new GridColumn[metas.length];
		for (int i = 0; i < metas.length; i++) {
			columns[i] = new GridColumn(metas[i]);
		}
		List<GridRow> rows = new ArrayList<GridRow>();
		// No repository means no rows, but the columns are still laid out.
		if (repository != null) {
			for (ModelElement element : repository.getAllElements()) {
				// Deleted elements are skipped even when their type is listed; the rows keep
				// repository order.
				if (!element.isDeleted() && grid.listsType(element.getModelType())) {
					// Each row gets the same column metadata, so its values line up with columns
					// index by index.
					rows.add(new GridRow(element, metas));
				}
			}
		}
		return new GridLayout(columns, rows.toArray(new GridRow[rows.size()]));
	}

	/** Lays out the grid over the elements of the project's repository. */
	public static GridLayout build(DiagramElement4 grid, Project project) {
		return create(grid, project == null ? null : project.getRepository());
	}

	public GridColumn[] getColumns() {
		// A shallow copy: callers can reorder the returned array without affecting the layout, but
		// they share the column objects.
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
		// Checks rows one by one and stops at the first hit; placeholder rows and a table with no
		// rows give false.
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
