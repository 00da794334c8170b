/*
 * Swing table model behind a grid view. load gathers elements from the QueryEvents into allRows,
 * and refilter derives the shown rows from it by dropping key-filtered ids and rows the predicate
 * rejects; every setter that changes those inputs ends in refilter, so rows never lags them.
 * setColumns rebuilds both the model's columns and the table's column model, and the cell methods
 * read and write element properties or tagged values by the column's row key. Int row indexes
 * always refer to the shown rows, not allRows.
 */
package app;

import icons.CellItem;
import icons.ColumnMeta;
import icons.DiagramElement;
import icons.GridRow;
import icons.GridSelectionSource;
import icons.ModelElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The rows of a grid view: the elements its scope queries give, less those whose ids are filter
 * keys, less those the search query's filter hides; one column per {@link ColumnMeta} (a property
 * of the elements, or a tagged value).
 */
public class GridRowModel extends AbstractTableModel {
	private final GridPanel panel;
	private final GridSelectionSource selection;
	private ColumnMeta[] columns = new ColumnMeta[0];
	/**
	 * Every row the last load produced after the read-only check, before key and query filtering;
	 * isHiddenByQuery searches it.
	 */
	private final List<GridRow> allRows = new ArrayList<GridRow>();
	/**
	 * The rows the table shows, a subset of allRows in the same order; all int row indexes point
	 * into this list.
	 */
	private final List<GridRow> rows = new ArrayList<GridRow>();
	/**
	 * Element ids to hide, compared with each row's model element id.
	 */
	private final Set<String> filterKeys = new HashSet<String>();
	/**
	 * Query filter; null accepts every row. load replaces it with one built from the search query,
	 * discarding any filter set through setFilter.
	 */
	private Predicate<GridRow> filter;

	public GridRowModel(GridPanel panel, GridSelectionSource selection) {
		this.panel = panel;
		this.selection = selection;
	}

	/** What undoable edits of the cells take their event sequence from. */
	public GridSelectionSource getSelectionSource() {
		return selection;
	}

	/**
	 * Shows the columns in the table, each identified by its {@link ColumnMeta} and as wide as it
	 * says; order, when given, lists column addresses in the order to show them.
	 */
	public void setColumns(ColumnMeta[] newColumns, TableAdapter table, String[] order) {
		// A copy is kept, so later changes to the caller's array do not alter the columns; null
		// becomes no columns.
		columns = newColumns == null ? new ColumnMeta[0] : newColumns.clone();
		fireTableStructureChanged();
		if (table == null) {
			return;
		}
		// Every old column is dropped from the table so the rebuilt set matches the new ColumnMeta
		// array exactly.
		TableColumnModel model = table.getColumnModel();
		while (model.getColumnCount() > 0) {
			model.removeColumn(model.getColumn(0));
		}
		List<Integer> indexes = new ArrayList<Integer>();
		// Columns named in order come first, in order's sequence, each at most once; the rest
		// follow in model order. With addresses a, b, c and order {"c", "x", "a"} the indexes are
		// 2, 0, 1, and x, matching nothing, is ignored.
		if (order != null) {
			for (String address : order) {
				for (int i = 0; i < columns.length; i++) {
					if (address != null && address.equals(columns[i].getAddress()) && !indexes.contains(i)) {
						indexes.add(i);
					}
				}
			}
		}
		for (int i = 0; i < columns.length; i++) {
			if (!indexes.contains(i)) {
				indexes.add(i);
			}
		}
		for (int i : indexes) {
			// The model index stays i, so cells are read by the column's place in the array
			// whatever its screen position; a width of zero or less falls back to the default
			// width.
			TableColumn column = new TableColumn(i, columns[i].getWidth() > 0 ? columns[i].getWidth() : ColumnMeta.DEFAULT_WIDTH);
			column.setIdentifier(columns[i]);
			column.setHeaderValue(getColumnName(i));
			model.addColumn(column);
		}
	}

	public ColumnMeta[] getColumns() {
		return columns.clone();
	}

	/** Hides the elements with these ids. */
	public void setFilterKeys(String[] keys) {
		filterKeys.clear();
		if (keys != null) {
			filterKeys.addAll(Arrays.asList(keys));
		}
		refilter();
	}

	/** Shows only the rows the filter accepts; null shows all. */
	public void setFilter(Predicate<GridRow> filter) {
		this.filter = filter;
		refilter();
	}

	/**
	 * Lists the elements the queries find (each once, in the order found; read-only ones only while
	 * the view's read-only box is ticked), filtered by the query; the rows selected before stay
	 * selected when still listed.
	 */
	public void load(QueryEvent[] events, String query, TableAdapter table) {
		// Selected indexes point into the old rows list, so the rows themselves are remembered
		// before that list is rebuilt.
		List<GridRow> selected = new ArrayList<GridRow>();
		if (table != null) {
			for (int index : table.getSelectedRows()) {
				if (index < rows.size()) {
					selected.add(rows.get(index));
				}
			}
		}
		// A LinkedHashSet keeps the first-found order and lists an element found by several
		// queries only once.
		Set<ModelElement> found = new LinkedHashSet<ModelElement>();
		if (events != null) {
			for (QueryEvent event : events) {
				event.collect(panel.getProject(), found);
			}
		}
		allRows.clear();
		javax.swing.JCheckBox readOnlyBox = panel.getReadOnlyBox();
		// Without a read-only box every element is listed; with one, unmodifiable elements are
		// listed only while it is ticked.
		boolean includeReadOnly = readOnlyBox == null || readOnlyBox.isSelected();
		for (ModelElement element : found) {
			if (includeReadOnly || element.canModify()) {
				allRows.add(new GridRow(element));
			}
		}
		filter = panel.getColumnController().createFilter(query);
		refilter();
		if (table != null) {
			// Old selections are matched by element, not by row object, since every row was
			// rebuilt; elements no longer shown stay unselected.
			for (GridRow row : selected) {
				int index = indexOf(row.getModelElement());
				if (index >= 0) {
					table.getSelectionModel().addSelectionInterval(index, index);
				}
			}
		}
	}

	private void refilter() {
		rows.clear();
		for (GridRow row : allRows) {
			// Key filtering is tested first, so the query filter never sees rows with hidden ids.
			if (!isKeyFiltered(row) && (filter == null || filter.test(row))) {
				rows.add(row);
			}
		}
		fireTableDataChanged();
	}

	private boolean isKeyFiltered(GridRow row) {
		return row.getModelElement() != null && filterKeys.contains(row.getModelElement().getId());
	}

	/** Whether the element is found by the queries but hidden by the search query alone. */
	public boolean isHiddenByQuery(DiagramElement element) {
		for (GridRow row : allRows) {
			if (sameElement(row, element)) {
				// Only the first row for the element counts; an element never loaded, or one
				// hidden by its id, gives false.
				return !rows.contains(row) && !isKeyFiltered(row);
			}
		}
		return false;
	}

	/** The index of the shown row, or of the shown row listing the element; -1 when not shown. */
	public int indexOf(Object rowOrElement) {
		if (rowOrElement instanceof GridRow) {
			// A row object is looked up as is; anything else is matched by identity against each
			// shown row's model element or element.
			return rows.indexOf(rowOrElement);
		}
		for (int i = 0; i < rows.size(); i++) {
			if (rowOrElement != null && sameElement(rows.get(i), rowOrElement)) {
				return i;
			}
		}
		return -1;
	}

	private static boolean sameElement(GridRow row, Object element) {
		// A row without a model element never matches anything.
		return row.getModelElement() != null
				&& (row.getModelElement() == element || row.getElement() == element);
	}

	public GridRow getRow(int index) {
		return rows.get(index);
	}

	/** The shown rows, in order. */
	public GridRow[] getRows() {
		return rows.toArray(new GridRow[rows.size()]);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.length;
	}

	public String getColumnName(int column) {
		String key = columns[column].getRowKey();
		// A header is the translated row key; a column without a row key gets an empty header.
		return key == null ? "" : icons.Messages.getInstance().translate(key);
	}

	public Object getValueAt(int row, int column) {
		return getValueAt(rows.get(row), column);
	}

	/** The row's value in the column: the listed element's property (its text); null for a placeholder. */
	public Object getValueAt(GridRow row, int column) {
		ModelElement element = row.getModelElement();
		if (element == null || column < 0 || column >= columns.length) {
			return null;
		}
		ColumnMeta meta = columns[column];
		// Tagged value columns read the row's tagged value named by the row key; a missing one
		// gives null.
		if (meta.getType() == ColumnMeta.TAGGED_VALUE_COLUMN) {
			icons.TaggedValue tagged = row.getTaggedValue(meta.getRowKey());
			return tagged == null ? null : tagged.getValue();
		}
		Object value = element.getProperty(meta.getRowKey(), false);
		// Element collections are turned into arrays so they take the same path as array
		// properties below.
		if (value instanceof icons.ElementCollection) {
			value = ((icons.ElementCollection) value).toMetaModelElementArray();
		}
		// Each array entry becomes a CellItem, one item per value; a scalar property is returned
		// as its string form.
		if (value instanceof Object[]) {
			Object[] values = (Object[]) value;
			CellItem[] items = new CellItem[values.length];
			for (int i = 0; i < values.length; i++) {
				items[i] = new CellItem(values[i]);
			}
			return items;
		}
		return element.getModelPropertyAsString(meta.getRowKey());
	}

	/**
	 * The element's value in the column as the search reads it: the row's value in the column, a
	 * cell of several items as the text shown for them; null for an element that is no row of the
	 * grid or a column it does not show.
	 */
	public Object getValue(icons.SearchableElement element, ColumnMeta meta) {
		// The column is found by ColumnMeta equality, so a meta not among this grid's columns
		// gives null.
		int column = Arrays.asList(columns).indexOf(meta);
		if (!(element instanceof GridRow) || column < 0) {
			return null;
		}
		Object value = getValueAt((GridRow) element, column);
		// A multi-item cell is flattened to its text so the search compares against what the cell
		// shows.
		return value instanceof CellItem[] ? new icons.DisplayValue(CellItem.toText((CellItem[]) value)) : value;
	}

	public boolean isCellEditable(int row, int column) {
		ModelElement element = rows.get(row).getModelElement();
		// Edits need the toolbar enabled and a live, modifiable element; placeholder rows are
		// never editable.
		return panel.isToolbarEnabled() && element != null && !element.isDeleted() && element.canModify();
	}

	/** Sets the property (or the tagged value, made as text when missing) to the value's text. */
	public void setValueAt(Object value, int row, int column) {
		GridRow gridRow = rows.get(row);
		ModelElement element = gridRow.getModelElement();
		if (element == null) {
			return;
		}
		// A null value is written as a null text rather than the string "null".
		String text = value == null ? null : value.toString();
		ColumnMeta meta = columns[column];
		if (meta.getType() == ColumnMeta.TAGGED_VALUE_COLUMN) {
			// Tagged values are written with the text type whatever the value was.
			gridRow.setTaggedValue(meta.getRowKey(), text, icons.TaggedValue.TYPE_TEXT);
		} else {
			element.setModelPropertyAsString(meta.getRowKey(), text);
		}
		// Only this one cell is reported as changed.
		fireTableCellUpdated(row, column);
	}
}
