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
}
