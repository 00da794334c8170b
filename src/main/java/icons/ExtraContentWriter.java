/*
 * Writes a span with CSS class Heading3, a line break, and then a two-column table with one row
 * per comment. The nickname goes in as text, and writeElement fills the second cell from the
 * comment element. The heading and the table both go through the same context.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Writes the extra content of a diagram in an HTML report: the comments on the diagram, under a
 * "Comments" heading, as a table of their names and texts. A diagram without comments writes
 * nothing.
 */
public class ExtraContentWriter {

	public void write(IDiagramUIModel diagram, HtmlTable2 context) {
		IModelElement[] comments = diagram.toCommentModelElementArray();
		// Null and empty arrays both leave the output untouched, so no heading is written.
		if (comments == null || comments.length == 0) {
			return;
		}
		HtmlOutput html = context.getHtmlUtils();
		HtmlTag heading = new HtmlTag("span", HtmlTag.OPEN);
		heading.setCssClass("Heading3");
		html.append(heading);
		html.append(Messages.getInstance().getString("Comments"));
		html.append(heading.closingTag());
		html.lineBreak();
		TableCellWriter table = new DocumentHtmlWriter(null, context).createTable(2, context);
		table.setHeaders(new String[] { context.labels.nameHeader, context.labels.descriptionHeader });
		for (IModelElement comment : comments) {
			int row = table.addRow(new String[] { comment.getNickname(), null });
			table.writeElement(row, 1, comment, context, false);
		}
		table.endTable();
	}
}
