/*
 * Chooses which diagram to write and passes it to the inherited writeContent of
 * ImageDiagramExporter.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the content of a diagram of a document's content (its picture and its elements' table,
 * see {@link ImageDiagramExporter}): the diagram the content item shows, or the given diagram when
 * there is no item.
 */
public class ModelDiagramExporter extends ImageDiagramExporter {

	public void writeContent(IDiagramUIModel diagram, DiagramItem item, ReportContext context, IProject project, SectionWriter writer) {
		// The item's own diagram wins when it is set. Otherwise the diagram passed in, which may
		// itself be null, is written.
		IDiagramUIModel shown = item != null && item.getDiagram() != null ? item.getDiagram() : diagram;
		writeContent(shown, context, project, writer);
	}
}
