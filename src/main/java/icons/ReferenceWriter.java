/*
 * Reads the diagram's references by index through the plugin API and renders them with the
 * report's helpers: a heading span styled Heading3 holding the label text, then a two-column table
 * built by DocumentHtmlWriter.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IReference;

/**
 * Writes the references of a diagram in an HTML report: a "References" heading and a table of
 * each reference's name and description. A diagram without references writes nothing.
 */
public class ReferenceWriter {

	public void write(HtmlTable2 context, IDiagramUIModel diagram) {
		int count = diagram.referenceCount();
		if (count == 0) {
			return;
		}
		HtmlOutput html = context.getHtmlUtils();
		HtmlTag heading = new HtmlTag("span", HtmlTag.OPEN);
		heading.setCssClass("Heading3");
		html.append(heading);
		html.append(context.labels.referencesTitle);
		html.append(heading.closingTag());
		html.lineBreak();
		TableCellWriter table = new DocumentHtmlWriter(null, context).createTable(2, context);
		table.setHeaders(new String[] { context.labels.referenceHeader, context.labels.descriptionHeader });
		for (int i = 0; i < count; i++) {
			IReference reference = diagram.getReferenceByIndex(i);
			// The second cell starts empty and writeElement fills it from the IReference object
			// itself, not from a string.
			int row = table.addRow(new String[] { reference.getName(), null });
			table.writeElement(row, 1, reference, context, false);
		}
		table.endTable();
	}
}
