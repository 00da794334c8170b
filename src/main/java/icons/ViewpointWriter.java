/*
 * Writes the same content in two forms. For a section writer it fills a PropertyTable and adds it;
 * for an HTML writer it fills a two-column table row by row and then ends it. Both do nothing for
 * a null viewpoint, and both leave out the description row when the documentation is null or
 * empty.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IViewpoint;

/**
 * Writes the viewpoint a diagram is drawn for: a title and a table of the viewpoint's name and
 * documentation.
 */
public class ViewpointWriter {

	public void write(SectionWriter writer, IDiagramUIModel diagram, IViewpoint viewpoint, ReportContext context) {
		if (viewpoint == null) {
			return;
		}
		writer.writeTitle(Messages.getInstance().getString("Viewpoint"), context);
		PropertyTable table = new PropertyTable(context);
		table.addText(context.labels.nameHeader, viewpoint.getName(), false);
		String documentation = viewpoint.getNickDocumentation();
		if (documentation != null && documentation.length() > 0) {
			table.addText(context.labels.descriptionHeader, documentation, true);
		}
		writer.getWriter().add(table);
	}

	/** Writes the viewpoint into an HTML report, as a heading and a table made by the writer. */
	public void write(DocumentHtmlWriter writer, IDiagramUIModel diagram, IViewpoint viewpoint, HtmlTable2 context) {
		if (viewpoint == null) {
			return;
		}
		writer.writeTitle(Messages.getInstance().getString("Viewpoint"), context, 2);
		TableCellWriter table = writer.createTable(2, context);
		table.addRow(new String[] { context.labels.nameHeader, viewpoint.getName() });
		String documentation = viewpoint.getNickDocumentation();
		if (documentation != null && documentation.length() > 0) {
			// The description cell is left null here and filled on the next line through
			// context.toHtml, so the documentation goes in converted to HTML rather than as plain
			// text.
			int row = table.addRow(new String[] { context.labels.descriptionHeader, null });
			table.write(row, 1, context.toHtml(documentation), context);
		}
		table.endTable();
	}
}
