/*
 * Takes the element's referenced-by list and adds a row for each reference whose referring element
 * is known. Only when a row was added does it write a paragraph, the escaped localized heading,
 * the table and spacing.
 */
package icons;

/**
 * Writes the "Referenced By" part of an element's page: the elements that refer to it through one
 * of their properties, a row each with the property and a link to the referring element. Elements
 * nothing refers to get no section. (The table of the element's own references is
 * {@link ReferencesSection}, written by {@link CategoryTable}.)
 */
public class ReferencedBySection extends ReportSection {
	public ReferencedBySection() {
		super(38);
	}

	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		PropertyReference[] references = element.toReferencedByArray();
		if (references == null || references.length == 0) {
			return;
		}
		PropertyTable table = new PropertyTable(context.labels.propertyHeader, context.labels.referenceHeader);
		for (PropertyReference reference : references) {
			ModelElement2 referring = reference.getReferencingElement();
			// References with no referring element are skipped, so the table can end up empty even
			// when the array is not.
			if (referring != null) {
				// The property name passes through StringEscaper.propertyLabel before it becomes
				// the row label.
				table.addElement(StringEscaper.propertyLabel(reference.getPropertyName()), referring, context);
			}
		}
		if (!table.hasContent()) {
			return;
		}
		document.add(new HtmlParagraph());
		document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Referenced By"))));
		document.add(table);
		document.add(new HtmlEmptyLine());
		document.add(new HtmlParagraph());
	}
}
