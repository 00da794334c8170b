/*
 * Reuses ExtendingUseCasesSection.extendsOf to find the relationships, then writes one heading
 * and, for each relationship, an anchor named by its id followed by its own two-column table.
 * Unlike the extending section, a relationship whose to end is null still gets a table, holding
 * whichever of condition and extension point are non-empty.
 */
package icons;

/**
 * Writes the "Extension Details" part of a use case's page: for each extend relationship whose
 * base it is, a titled table of the extending use case, the condition and the extension point.
 * Use cases nothing extends get no section.
 */
public class ExtensionDetailsSection extends ReportSection {
	public ExtensionDetailsSection() {
		super(37);
	}

	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		ExtendRelationship[] extensions = ExtendingUseCasesSection.extendsOf(element);
		if (extensions.length == 0) {
			return;
		}
		document.add(new HtmlParagraph());
		document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Extension Details"))));
		for (ExtendRelationship extend : extensions) {
			PropertyTable table = new PropertyTable(context.labels.nameHeader, context.labels.valueHeader);
			ModelElement2 extension = extend.getToModelElement();
			if (extension != null) {
				table.addElement(Messages.getInstance().getString("Extension"), extension, context);
			}
			addText(table, Messages.getInstance().getString("Condition"), extend.getNickPropertyValue("condition"));
			ModelElement2 point = extend.getModelPropertyAsCompositeMetaModelElement("extensionPoint");
			addText(table, Messages.getInstance().getString("Extension Point"), point == null ? null : point.getNickname());
			// The anchor comes before the table so that each relationship can be linked to by its
			// id.
			document.add(HtmlLink.createAnchor(extend.getId()));
			document.add(table);
			document.add(new HtmlEmptyLine());
		}
		document.add(new HtmlParagraph());
	}

	private static void addText(PropertyTable table, String label, String value) {
		// Null and empty values add no row, so a relationship with no to end, condition or point
		// gets a table with no rows.
		if (value != null && value.length() > 0) {
			table.addText(label, value, true);
		}
	}
}
