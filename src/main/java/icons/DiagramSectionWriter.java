/*
 * Contract for writing one diagram's report section; DiagramWriterRegistry returns implementations
 * by diagram type.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public interface DiagramSectionWriter {

    boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 context, IProject project);
}
