/*
 * Creates TableBlockElement nodes for the template reader and fills them from the element's
 * attributes, parsing the two comma-separated lists into int arrays.
 */
package icons;

import java.util.StringTokenizer;

/**
 * Reads a TableBlock element: "tableWidth", "colWidths" (comma-separated pixels, e.g. "40, 60")
 * and "rowBackgroundColors" (comma-separated colours taken by the rows in turn; one unreadable
 * colour drops the list).
 */
public class TableBlockFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new TableBlockElement();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		TableBlockElement table = (TableBlockElement) condition;
		table.setWidth(element.getAttribute("tableWidth", table.getWidth()));
		// The null default tells a missing attribute apart, and a missing attribute leaves the
		// column widths unset.
		String widths = element.getAttribute("colWidths", (String) null);
		if (widths != null) {
			StringTokenizer tokens = new StringTokenizer(widths, ",");
			// countTokens sizes the array. StringTokenizer skips empty tokens, so "40,,60" yields
			// two widths. A non-numeric entry makes parseInt throw NumberFormatException, which is
			// not caught here.
			int[] columnWidths = new int[tokens.countTokens()];
			for (int i = 0; i < columnWidths.length; i++) {
				columnWidths[i] = Integer.parseInt(tokens.nextToken().trim());
			}
			table.setColumnWidths(columnWidths);
		}
		String colors = element.getAttribute("rowBackgroundColors", (String) null);
		if (colors != null) {
			StringTokenizer tokens = new StringTokenizer(colors, ",");
			int[] rowColors = new int[tokens.countTokens()];
			for (int i = 0; i < rowColors.length; i++) {
				rowColors[i] = ColorParser.parseRgb(tokens.nextToken().trim());
				// A negative result is taken as an unreadable colour, and the whole list is then
				// replaced by null, which turns row colouring off. For example, with three colours
				// and the second unreadable, the loop stops at index 1 and null is stored.
				if (rowColors[i] < 0) {
					rowColors = null;
					break;
				}
			}
			table.setRowBackgroundColors(rowColors);
		}
	}
}
