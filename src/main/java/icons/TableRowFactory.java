/*
 * Creates a TableRowElement and sets its colour only when the element has a backgroundColor
 * attribute.
 */
package icons;

/** Reads a TableRow element: "backgroundColor", the row's own colour. */
public class TableRowFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new TableRowElement();
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		// The null default means a missing attribute leaves the row's background null, so the row
		// takes the table's row colour.
		String color = element.getAttribute("backgroundColor", (String) null);
		if (color != null) {
			((TableRowElement) condition).setBackground(ColorParser.parse(color));
		}
	}
}
