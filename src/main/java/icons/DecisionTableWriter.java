/*
 * Report writer for decision table diagrams that only adds a three-argument entry point to
 * DiagramModelWriter.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes a decision table diagram into the report model of the context (see
 * {@link DiagramModelWriter}).
 */
public class DecisionTableWriter extends DiagramModelWriter {

	/**
	 * The project is ignored; the diagram is written exactly as by the two-argument write.
	 */
	public void write(IDiagramUIModel diagram, ModelContext context, IProject project) {
		write(diagram, context);
	}
}
