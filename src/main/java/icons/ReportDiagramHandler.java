package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the section of a report document for one diagram. (The content-item handler of
 * diagrams is the class {@link DiagramHandler}; this is the per-diagram-type report writer.)
 */
public interface ReportDiagramHandler {
	/** Writes the diagram's section into the document; true when it was written. */
	boolean writeDiagram(ReportDocument writer, IDiagramUIModel diagram, ReportContext context, IProject project);
}
