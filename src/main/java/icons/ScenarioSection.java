/*
 * Adds a Scenario heading and a two-column table to a report page, and only for use cases. The
 * pre- and postcondition properties each become a row when they hold non-blank text. When neither
 * does, nothing at all is written, not even the heading.
 */
package icons;

/**
 * Writes the "Scenario" part of a use case's page: the conditions its flows run between, its
 * preconditions and its postconditions. Use cases with neither, and other elements, get no
 * section.
 */
public class ScenarioSection extends ReportSection {
	public ScenarioSection() {
		super(33);
	}

	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		if (!(element instanceof UseCase)) {
			return;
		}
		PropertyTable table = new PropertyTable(context.labels.nameHeader, context.labels.valueHeader);
		addCondition(table, Messages.getInstance().getString("Preconditions"), element.getNickPropertyValue(UseCase.PRE_CONDITIONS));
		addCondition(table, Messages.getInstance().getString("Postconditions"), element.getNickPropertyValue(UseCase.POST_CONDITIONS));
		// Checking only after both rows have been tried keeps a use case with blank conditions
		// from getting a heading over an empty table.
		if (!table.hasContent()) {
			return;
		}
		document.add(new HtmlParagraph());
		document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Scenario"))));
		document.add(table);
		document.add(new HtmlEmptyLine());
		document.add(new HtmlParagraph());
	}

	private static void addCondition(PropertyTable table, String label, String value) {
		// A value of only spaces, such as "   ", counts as empty and adds no row.
		if (value != null && value.trim().length() > 0) {
			table.addText(label, value, true);
		}
	}
}
