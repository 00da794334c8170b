package icons;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for a scoped element table.
 */
class ScopedElementTableModel extends AbstractTableModel {

	/**
	 * Names are translated once, when the class loads. Array order must match the COL_ indices
	 * below.
	 */
	private static final String[] columnNames;
	static {
		Messages messages = Messages.getInstance();
		columnNames = new String[] {
				messages.getString("Base Type"),
				messages.getString("Name"),
				messages.getString("Scope"),
				messages.getString("Resolve Method")
			};
	}
	static final short COL_BASE_TYPE = 0;
	static final short COL_NAME = 1;
	static final short COL_SCOPE = 2;
	static final short COL_RESOLVE_METHOD = 3;

	private ScopedElement2[] elements;

	/** Label for workspace qualification */
	private String workspaceLabel;

	/** Label for project qualification */
	private String projectLabel;

	/**
	 * Default constructor.
	 * 
	 * @param workspaceElements array of workspace scoped element
	 * @param projectElements array of project scoped element
	 */
	ScopedElementTableModel(ElementRef[] workspaceElements, ElementRef[] projectElements) {

		// compute sizes
		int workspaceSize = workspaceElements.length;
		// Both arrays must be non-null. Two empty arrays give a table with zero rows.
		int projectSize = projectElements.length;
		int size = workspaceSize + projectSize;

		// Add all elements of workspace and project
		ArrayList list = new ArrayList(size);
		for (int i = 0; i < workspaceSize; i++) {
			ScopedElement2 element = new ScopedElement2(ScopedElement2.SCOPE_WORKSPACE, workspaceElements[i]);
			list.add(element);
		}
		for (int i = 0; i < projectSize; i++) {
			ScopedElement2 element = new ScopedElement2(ScopedElement2.SCOPE_PROJECT, projectElements[i]);
			list.add(element);

		}
		// toArray fills this exact-size array in place. Sorting then orders rows workspace first,
		// then by base type, then by nickname, ignoring case. Row indices always refer to this
		// sorted order.
		this.elements = new ScopedElement2[size];
		list.toArray(this.elements);

		// Sort list
		Arrays.sort(this.elements, new ScopedElementComparator(this));

		// Get various qualification labels
		Messages messages = Messages.getInstance();
		this.workspaceLabel = messages.getString("Workspace");
		this.projectLabel = messages.getString("Project");
	}

	/**
	 * Getter.
	 * 
	 * @return the elements.
	 */
	ScopedElement2[] getElements() {
		// The internal array is returned. Changes made through setValueAt are visible to callers.
		return this.elements;
	}

	//---------------------------------------------------
	//	TableModel overriden methods
	//---------------------------------------------------

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return this.elements.length;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int col) {
		Class clazz = null;
		// Every column except resolve method reports String.
		if (col != COL_RESOLVE_METHOD) {
			clazz = String.class;
		}
		return clazz;
	}

	/**
	 * Get name of a column.
	 * 
	 * @param col column index
	 * @return column name
	 */
	public String getColumnName(int col) {
		return columnNames[col];
	}

	/**
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int col) {
		// Only the resolve method column is editable, so setValueAt ignores col.
		return col == COL_RESOLVE_METHOD;
	}

	/**
	 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int row, int col) {
		ScopedElement2 element = this.elements[row];
		// The editor must supply a Character, or this cast throws ClassCastException.
		element.setResolveMethod(((Character) value).charValue());
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col) {
		ScopedElement2 element = this.elements[row];
		Object value =null;
		if (col == COL_BASE_TYPE) {
			value = element.getDisplayName();
		} else if (col == COL_NAME) {
			value = element.getNickname();
		} else if (col == COL_RESOLVE_METHOD) {
			value = new Character(element.getResolveMethod());
		} else if (col == COL_SCOPE) {
			// Any scope other than SCOPE_PROJECT is shown with the workspace label.
			if (element.getScope() == ScopedElement2.SCOPE_PROJECT) {
				value = this.projectLabel;
			} else {
				value = this.workspaceLabel;
			}
		}
		return value;
	}
}
