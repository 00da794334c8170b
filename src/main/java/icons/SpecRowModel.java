/*
 * Holds one CellRow per element and a copy of the column metadata; both setters fire the matching
 * table events so a JTable on this model rereads it. Values and editability first go through the
 * CellAdapter the view's SpecColumnController keeps for each row's model type, so every cell query
 * needs the view's controller. Row lookups are by element identity.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a specification view, one per listed element, and its columns, one per
 * {@link ColumnMeta}: a property of the elements or one of their tagged values. The cell adapter
 * of each row's model type may give a cell another value and decides whether it may be edited.
 */
public class SpecRowModel extends AbstractTableModel {
	private final SpecView view;
	private final List<CellRow> rows = new ArrayList<CellRow>();
	private ColumnMeta[] columns = new ColumnMeta[0];

	public SpecRowModel(SpecView view) {
		this.view = view;
	}

	/** Lists the elements, one row each, in the order given. */
	public void setElements(ModelElement2[] elements) {
		// A null array gives no rows, and null entries are dropped, so there can be fewer rows
		// than array entries.
		rows.clear();
		if (elements != null) {
			for (ModelElement2 element : elements) {
				if (element != null) {
					rows.add(new CellRow(element));
				}
			}
		}
		fireTableDataChanged();
	}

	/** Shows the columns, left to right. */
	public void setColumns(ColumnMeta[] newColumns) {
		// The copy keeps the caller's array from changing the columns without a structure event;
		// that event makes the table rebuild its columns.
		columns = newColumns == null ? new ColumnMeta[0] : newColumns.clone();
		fireTableStructureChanged();
	}

	public ColumnMeta[] getColumns() {
		// A fresh copy each call, so callers can't alter the model's columns.
		return columns.clone();
	}

	/** The index of the column of the elements' names (the "name" property); -1 when none is shown. */
	public int getNameColumn() {
		for (int i = 0; i < columns.length; i++) {
			// Only a property column counts, not a tagged value of the same name, and the first
			// match wins.
			if (columns[i].getType() == ColumnMeta.PROPERTY_COLUMN && ModelElement.NAME_PROPERTY.equals(columns[i].getName())) {
				return i;
			}
		}
		return -1;
	}

	/** Whether two names are the same name: equal once the spaces around them are left out. */
	public static boolean namesEqual(String name, String other) {
		// Example: " Foo" and "Foo " are equal. A null is never equal, not even to another null.
		return name != null && other != null && name.trim().equals(other.trim());
	}

	public CellRow getRow(int index) {
		return rows.get(index);
	}

	/** The index of the row listing the element; -1 when none does. */
	public int indexOf(ModelElement2 element) {
		for (int i = 0; i < rows.size(); i++) {
			// Compares by identity, so an equal but separate element object is not found.
			if (rows.get(i).getElement() == element) {
				return i;
			}
		}
		return -1;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.length;
	}

	public String getColumnName(int column) {
		String name = columns[column].getName();
		// A column without a name shows an empty header; other names are translated.
		return name == null ? "" : Messages.getInstance().translate(name);
	}

	private CellAdapter adapterOf(CellRow row) {
		return view.getColumnController().getAdapter(row.getElement().getModelType());
	}

	public Object getValueAt(int rowIndex, int column) {
		CellRow row = rows.get(rowIndex);
		ColumnMeta meta = columns[column];
		// The adapter's value wins. Only when it is null does the cell fall back to the tagged
		// value, or to the element's value under the column's name.
		Object value = adapterOf(row).getPropertyValue(row, meta);
		if (value != null) {
			return value;
		}
		if (meta.getType() == ColumnMeta.TAGGED_VALUE_COLUMN) {
			return row.getTaggedValue(meta.getName());
		}
		return row.getValue(meta.getName(), null);
	}

	public boolean isCellEditable(int rowIndex, int column) {
		CellRow row = rows.get(rowIndex);
		ModelElement2 element = row.getElement();
		// A deleted or unchangeable element is never editable, whatever the adapter allows.
		return !element.isDeleted() && element.canModify() && adapterOf(row).canEdit(columns[column]);
	}

	/** Sets the property (or the text of the tagged value, made when missing) to the value's text. */
	public void setValueAt(Object value, int rowIndex, int column) {
		ModelElement2 element = rows.get(rowIndex).getElement();
		ColumnMeta meta = columns[column];
		// A null value is passed on as null, not as the text "null".
		String text = value == null ? null : value.toString();
		if (meta.getType() == ColumnMeta.TAGGED_VALUE_COLUMN) {
			// For elements that are not ModelElement, the tagged value is not written, though the
			// update event still fires.
			if (element instanceof ModelElement) {
				new GridRow((ModelElement) element).setTaggedValue(meta.getName(), text, TaggedValue.TYPE_TEXT);
			}
		} else {
			// A ModelProperty of that name takes the text; without one, the element stores it as a
			// string property.
			ModelProperty property = element.getModelPropertyByName(meta.getName());
			if (property != null) {
				property.setValueFromObject(text);
			} else {
				element.setModelPropertyAsString(meta.getName(), text);
			}
		}
		fireTableCellUpdated(rowIndex, column);
	}
}
