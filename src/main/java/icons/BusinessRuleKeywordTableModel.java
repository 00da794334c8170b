package icons;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * An <code>AbstractTableModel</code> for <code>BusinessRuleKeyword</code> table.
 */
class BusinessRuleKeywordTableModel extends AbstractTableModel {
	private ArrayList items = new ArrayList();
	/**
	 * Items removed since the last setItems, kept so callers can apply the deletions later.
	 */
	private ArrayList removedItems = new ArrayList();
	
	/**
	 * Sets the items of the model. If there is any old items,
	 * then they are cleared.
	 * @param items the items of the model
	 */
	public void setItems(BusinessRuleKeyword[] items) {
		this.items.clear();
		this.removedItems.clear();
		// A null array is treated as empty, and the old removed list is cleared too.
		int len = items == null ? 0 : items.length;
		for (int i = 0; i < len; ++i) {
			this.items.add(items[i]);
		}
		fireTableDataChanged();
	}
	
	/**
	 * Adds an item to the model.
	 * @param item the item to be added to the model
	 */
	public void addItem(BusinessRuleKeyword item) {		
		int i = items.size();
		items.add(i, item);
		fireTableRowsInserted(i, i);
	}

	/**
	 * Removes an item from the model and remembers it as removed.
	 * @param item the item to be removed from the model
	 */
	public void removeItem(BusinessRuleKeyword item) {
		int i = items.indexOf(item);
		// Items not in the model are ignored and never recorded as removed.
		if (i > -1) {
			items.remove(item);
			removedItems.add(item);
			fireTableRowsDeleted(i, i);
		}
	}
	
	/**
	 * Returns the item with the given row index.
	 * @param index the index of row
	 * @return the item in the given <code>row</code>
	 */
	public BusinessRuleKeyword getItem(int index) {
		return (BusinessRuleKeyword) items.get(index);
	}
	
	/**
	 * Returns the underlying items.
	 * @return the underlying items
	 */
	public BusinessRuleKeyword[] getItems() {
		BusinessRuleKeyword[] list = new BusinessRuleKeyword[items.size()];
		items.toArray(list);
		return list;
	}
	
	public BusinessRuleKeyword[] getRemovedItems() {
		BusinessRuleKeyword[] list = new BusinessRuleKeyword[removedItems.size()];
		removedItems.toArray(list);
		return list;
	}

	
	/**
	 * Every column is a String, since the model has a single keyword column.
	 */
	public Class getColumnClass(int col) {
		switch (col) {
			default: return String.class;
		}
	}
	
	public int getColumnCount() {
		return 1;
	}
	
	/** 
	 * Returns the predefined column names for this model
	 * @return the column names for each column
	 */
	public String getColumnName(int col) {
		switch (col) {
			default: return Messages.getInstance().getText("Business Rule Keyword");
		}
	}
	
	public int getRowCount() {
		return items.size();
	}
	
	public boolean isCellEditable(int row, int col) {
		// Editability depends only on the global permission flags, never on row or column.
		return Permissions.editMode && Permissions.editAllowed;
	}
	
	public void setValueAt(Object value, int row, int col) {
		BusinessRuleKeyword item = getItem(row);
		
		String newName = (String) value;
		// Blank names are rejected silently. The value must be a non-null String, or this throws.
		if ("".equals(newName.trim())) {
			// Invalid name
			return;
		}
		
		BusinessRuleKeyword[] items = getItems();
		int len = items == null ? 0 : items.length;
		// The edit is rejected if another row already has this name. The edited row is skipped by
		// identity. The comparison is exact and untrimmed, so "Foo" and "Foo " count as different.
		for (int i = 0; i < len; ++i) {
			if (items[i] == item) {
				continue;
			}
			String name = items[i].getKeyword();
			if (equalsIgnoreEmpty(newName, name)) {
				// Invalid name
				return;
			}
		}
		
		// The value is stored untrimmed.
		item.setKeyword((String) value);		
		fireTableCellUpdated(row, col);
	}
	
	public Object getValueAt(int row, int col) {
		return getItem(row).getKeyword();
	}
	
	/**
	 * Null and empty strings count as equal to each other; anything else is compared exactly.
	 */
	private boolean equalsIgnoreEmpty(String s1, String s2) {
		if (s1 == null || s1.length() == 0) {
			return s2 == null || s2.length() == 0;
		} else if (s2 == null || s2.length() == 0) {
			return false;
		} else {
			return s1.equals(s2);
		}
	}
}
