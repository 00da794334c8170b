/*
 * Reads "tableWidth" onto the report; when the attribute is absent, the report's current width,
 * initially null, stays.
 */
package icons;

/** Reads the element of a {@link TableReport}: "tableWidth". Subclasses create the report. */
public abstract class TableReportFactory extends ConditionReader {

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		// Subclasses must create a TableReport, or this cast fails.
		TableReport table = (TableReport) condition;
		table.setWidth(element.getAttribute("tableWidth", table.getWidth()));
	}
}
