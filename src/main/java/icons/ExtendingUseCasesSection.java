/*
 * Finds the extend relationships that have the element as their from end by scanning every
 * "Extend" element of its repository, then writes one table row for each non-null to end. Nothing
 * is written when no relationship is found or when every to end is null; otherwise the heading and
 * the table are framed by paragraphs and an empty line. ExtensionDetailsSection also uses
 * extendsOf, so both sections list the same relationships.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes the "Extending Use Cases" part of a use case's page: the use cases that extend it (the
 * to ends of the extend relationships whose from end, the base, it is), a row each with a link and
 * the documentation. Use cases nothing extends get no section.
 */
public class ExtendingUseCasesSection extends ReportSection {
	public ExtendingUseCasesSection() {
		super(35);
	}

	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		ExtendRelationship[] extensions = extendsOf(element);
		if (extensions.length == 0) {
			return;
		}
		PropertyTable table = new PropertyTable(context.labels.nameHeader, context.labels.descriptionHeader);
		for (ExtendRelationship extend : extensions) {
			ModelElement2 extension = extend.getToModelElement();
			if (extension != null) {
				table.addElement(extension.getNickname(), extension, context);
			}
		}
		// Checked apart from the empty list because relationships with a null to end add no row,
		// so the table can still be empty; such a use case gets no heading either.
		if (!table.hasContent()) {
			return;
		}
		document.add(new HtmlParagraph());
		document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Extending Use Cases"))));
		document.add(table);
		document.add(new HtmlEmptyLine());
		document.add(new HtmlParagraph());
	}

	/** The extend relationships whose base (from end) is the element, in the model's order. */
	static ExtendRelationship[] extendsOf(ModelElement2 element) {
		List<ExtendRelationship> found = new ArrayList<ExtendRelationship>();
		ModelRepository repository = element.getModelRepository();
		if (repository != null) {
			for (Iterator it = repository.elementsOfType("Extend"); it.hasNext();) {
				Object next = it.next();
				// Compared by identity (==), so only the very same element object counts as the
				// base.
				if (next instanceof ExtendRelationship && ((ExtendRelationship) next).getFromModelElement() == element) {
					found.add((ExtendRelationship) next);
				}
			}
		}
		return found.toArray(new ExtendRelationship[found.size()]);
	}
}
