/*
 * Writes one diagram's documentation section in two steps. DiagramHeaderWriter emits the header,
 * then writeBody hands the diagram to the inherited writeDiagramWith with a WidthAutoCellContext
 * built over the same HtmlTable2. createContainer supplies a new DocumentContainer each time it is
 * called.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Generates the documentation section of a diagram.
 *
 */
public class DiagramDocumentGenerator extends DiagramDocumentBase implements DiagramSectionWriter {
	
	
	@Override
	protected DocumentContainer createContainer() {
		return new DocumentContainer();
	}
	
	
	
	public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 generatorOption, IProject project) {
		new DiagramHeaderWriter().writeHeader(diagram, generatorOption);

		writeBody(diagram, generatorOption, project);
		// Every call that completes returns true; nothing here reports a skipped diagram.
		return true;
	}
	
	public void writeBody(IDiagramUIModel diagram, final HtmlTable2 generatorOption, IProject project) {
		super.writeDiagramWith(diagram, generatorOption, project, 
                new WidthAutoCellContext(generatorOption));
	}
	
	

}
