/*
 * Creates TableCellElement nodes for the template reader and copies the cell attributes onto them;
 * the element's current values serve as defaults.
 */
package icons;

/**
 * Reads a TableCell element: "colSpan" (default 1), "verticalAlignment" ("top", "center" or
 * "bottom") and the borders "topBorder", "bottomBorder", "leftBorder" and "rightBorder" (unset
 * keeps the table's border).
 */
public class TableCellFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new TableCellElement();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		TableCellElement cell = (TableCellElement) condition;
		// The element's current values are the defaults, so a missing colSpan keeps 1 and a
		// missing verticalAlignment keeps null.
		cell.setColumnSpan(element.getAttribute("colSpan", cell.getColumnSpan()));
		cell.setVerticalAlignment(element.getAttribute("verticalAlignment", cell.getVerticalAlignment()));
		// All four borders are replaced in one call on every read, each from its own attribute.
		cell.setBorders(readBoolean(element, "topBorder"), readBoolean(element, "bottomBorder"), readBoolean(element, "leftBorder"), readBoolean(element, "rightBorder"));
	}
}
