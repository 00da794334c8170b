/*
 * Turns a shape or model element into a heading plus a property table. writeShape resolves the
 * shape's model element, writeElement writes the heading and builds the table, and the overridable
 * addRows fills the table. The table is added to the section only when it ends up with content.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Writes the section of one model element in a report: a heading with its name, then a table of
 * its type and documentation. Writers of particular element types extend it to add rows.
 */
public class ReportElementWriter {

	/** Writes the section of the shape's model element; a shape without one writes nothing. */
	public void writeShape(SectionWriter writer, IShapeUIModel shape, ReportContext context) {
		IModelElement element = shape.getMetaModelElement();
		if (element != null) {
			writeElement(writer, element, context);
		}
	}

	public void writeElement(SectionWriter writer, IModelElement element, ReportContext context) {
		// The heading is always written, even when the table stays empty; the context supplies the
		// element's bookmark id.
		writer.writeHeading(context.getBookmarkId(element, false), element.getNickname(), context);
		PropertyTable table = new PropertyTable(context);
		addRows(table, element, context);
		if (table.hasContent()) {
			writer.getWriter().add(table);
		}
	}

	/** Adds the element's rows: its type and, when it has any, its documentation. */
	protected void addRows(PropertyTable table, IModelElement element, ReportContext context) {
		table.addText(context.labels.typeLabel, element.getModelType(), false);
		String documentation = element.getNickDocumentation();
		// Null or empty documentation adds no row, so the table may hold only the type row.
		if (documentation != null && documentation.length() > 0) {
			table.addText(context.labels.descriptionHeader, documentation, true);
		}
	}
}
