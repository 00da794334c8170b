/*
 * Writes a diagram's documentation section in two steps. DiagramHeaderWriter.writeHeaderWithLabel
 * emits the header with a null label, then writeBody passes the diagram to the inherited
 * writeDiagramWith with a WidthAutoCellContext over the same option.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Generates the documentation section of a diagram.
 *
 */
public class ModelDocumentGenerator extends ModelDocumentBase implements DiagramSectionWriter {
	
	@Override
	protected DocumentContainer createContainer() {
		return new DocumentContainer();
	}
	
	public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 generatorOption, IProject project) {
		new DiagramHeaderWriter().writeHeaderWithLabel(diagram, generatorOption, null);
		writeBody(diagram, generatorOption, project);
		// Every call that completes returns true.
		return true;
	}
	
	public void writeBody(IDiagramUIModel diagram, final HtmlTable2 generatorOption, IProject project) {
		super.writeDiagramWith(diagram, generatorOption, project, 
                new WidthAutoCellContext(generatorOption));
	}
	
}
