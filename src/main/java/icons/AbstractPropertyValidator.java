package icons;

import java.util.HashMap;

/**
 * Provides some common support to the Property Validators.
 */
public abstract class AbstractPropertyValidator implements PropertyValidator {
	private HashMap map;

	/**
	 * Returns the formatted value found in a particular cell.
	 *
	 * @param table The table.
	 * @param row The row index.
	 * @param col The column index.
	 * @return The formatted value.
	 */
	protected String formatCell(Table table, int row, int col) {
		return DocumentationFormatter.formatCell(table, row, col);
	}
	/**
	 * Checks whether a row is empty. The row is
	 * considered empty if none of its cells contains any non-blank text,
	 * or if it lies beyond the end of the table.
	 * @param table The table.
	 * @param row The row.
	 */
	public static boolean isEmptyFrom(Table table, int row) {
		// Rows at or past getRowCount() count as empty, so callers may probe beyond the table's
		// end.
		if (table.getRowCount() > row) {
			TableCell[] cells = table.getRow(row);
			for (int i = 0; i < cells.length; i++) {
				String label = cells[i].getLabel();
				// Null or whitespace-only labels do not make a row non-empty.
				if (label != null && !label.trim().equals("")) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Whether a table of a sheet read back ends at the row: the row lies beyond the sheet or has
	 * no non-blank cell.
	 */
	public static boolean isTableEnd(SheetData sheet, int row) {
		if (row >= sheet.getRowCount()) {
			return true;
		}
		for (int column = 0; column < sheet.getColumnCount(); column++) {
			String text = sheet.getText(column, row);
			if (text != null && !text.trim().equals("")) {
				return false;
			}
		}
		return true;
	}

	/** Sets level value of all elements in the subtree. */
	protected void propagateLevel(String levelName, int value, 
		TreeElement[] subtree) {
		// A null subtree ends the recursion; each node is set before its children, depth first.
		if (subtree != null) {
			for (int i = 0; i < subtree.length; i++) {
				TreeElement node = subtree[i];
				node.setLevelValue(levelName, value);
				propagateLevel(levelName, value, node.getChildren());
			}
		}
	}
	/**
	 * Searches an int array for a given int.
	 */
	public boolean contains(int value, int[] array) {
		// A null array throws NullPointerException.
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Rewrites the ID, Model ID, Diagram ID and Parent ID attributes through columnSettings.mapId;
	 * attributes the element lacks are skipped.
	 */
	public static void mapIds(TreeElement element, ColumnSettings columnSettings) {
      if (element != null) {
      	mapId(element.findAttribute("ID"), columnSettings);
      	mapId(element.findAttribute("Model ID"), columnSettings);
      	mapId(element.findAttribute("Diagram ID"), columnSettings);
      	mapId(element.findAttribute("Parent ID"), columnSettings);
      }
	}
	
	private static void mapId(NodeAttribute attribute, ColumnSettings columnSettings) {
		if (attribute != null) {
			attribute.setValue(columnSettings.mapId(attribute.getValue()));
		}
	}
	
	/**
	 * Returns true if we find a FK Column/ ID pair in the given table, at 
	 * the given location.
	 *
	 * @param table The table.
	 * @param row The row index (the first row of a pair).
	 * @param column The column index.
	 * @param cs ColumnSettings used to map ID to type name.
	 *
	 */
	public boolean isFkPair(Table table, int row, int column, ColumnSettings cs) {
		try {
			TableCell cell0 = table.getCell(row, column);
			// Both cells must match the settings type; a "FK Column" cell must be followed by
			// "Name", any other label by "ID".
			if (RendererFactory.matches(cell0.getType(), cs.getTypeName())) {
				String expectedLabel = ("FK Column".equals(cell0
						.getLabel())) ? "Name"
						: "ID";
				TableCell cell1 = table.getCell(row + 1, column);
				if (RendererFactory.matches(cell1.getType(), cs	.getTypeName())) {
					String label1 = cell1.getLabel();
					if (expectedLabel.equals(label1)) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception ex) {
			ErrorLogger.logException(ex);
			return false;
		}
	}

	/**
	 * Return true if duplicate name of a given element type
	 * is allowed
	 */
	protected boolean isDuplicateAllowed(String type) {
		// The lookup uses the normalised type name.
		type = NameUtils.normalizeName(type);
		RepositoryEntry entry = ModelRepositoryProvider.getInstance()
				.findEntry(type);
		// An unknown type is logged and treated as disallowing duplicates; any nonzero flag allows
		// them.
		if (entry == null) {
			ErrorLogger.logMessage("Failed to get allow duplicate name: "
					+ type);
			return false;
		} else {
			return entry.getAllowDuplicates() != 0;
		}
	}
	
}
