/*
 * Writes a chart diagram through the general DiagramModelWriter.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes a chart diagram into the report model of the context (see {@link DiagramModelWriter}).
 */
public class ChartDiagramWriter extends DiagramModelWriter {

	public void write(IDiagramUIModel diagram, ModelContext context, IProject project) {
		// The project argument is not used; only the diagram and context are passed on.
		write(diagram, context);
	}
}
