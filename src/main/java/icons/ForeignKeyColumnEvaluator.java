/*
 * Reads a two-row block from the sheet into child elements. The overload without paths forwards to
 * the main one. The main one walks the columns right of depth along row flags until it meets a
 * blank id, and pairs each id with the cell just below it.
 */
package icons;

/**
 * Reads a "FK Column" block back from a sheet: the row of the block lists the ids of the columns
 * the foreign key refers to, the row below (headed "Name") their names. Each id with its name
 * becomes a child of the element, with "ID" and "Name" attributes.
 */
public class ForeignKeyColumnEvaluator extends DefaultValueEvaluator {

	private static final String FK_COLUMN = "FK Column";

	@Override
	public int evaluate(SheetData ws, int depth, int flags, TreeElement elem, boolean recursionStop, ColumnSettings cs) {
		return evaluate(ws, depth, flags, null, elem, cs);
	}

	@Override
	public int evaluate(SheetData ws, int depth, int flags, String[] paths, TreeElement elem, ColumnSettings cs) {
		// The parameter named flags serves as the row of the ids; the row after it holds the
		// names.
		int nameRow = flags + 1;
		elem.setTypeName(FK_COLUMN);
		// Example: depth 0 and flags 4 read ids from column 1 onward in row 4 and names in row 5,
		// stop at the first blank id, and return 5, the last row used.
		for (int col = depth + 1; col < ws.getColumnCount(); col++) {
			String id = ws.getText(col, flags);
			if (isBlank(id)) {
				break;
			}
			TreeElement column = new TreeElement();
			column.setTypeName(FK_COLUMN);
			// The model id is trimmed and, when column settings are given, mapped through them.
			// The ID attribute keeps the cell text as it was read.
			column.setModelId(cs == null ? id.trim() : cs.mapId(id.trim()));
			column.addAttribute(cellAttribute("ID", id, col, flags));
			column.addAttribute(cellAttribute("Name", ws.getText(col, nameRow), col, nameRow));
			column.setLeaf(true);
			elem.addChild(column);
		}
		return nameRow;
	}

	private static NodeAttribute cellAttribute(String name, String value, int column, int row) {
		NodeAttribute attribute = new NodeAttribute(name, value, true);
		attribute.setHeader(name);
		attribute.setColumn(column);
		attribute.setRow(row);
		return attribute;
	}
}
