/*
 * Writes a diagram's documentation body as a template method. The subclass supplies the container,
 * which gathers the diagram's elements (with their children when the flag is set) and then writes
 * itself through the output into the given table context.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the documentation body of a diagram: the table of the model elements on it, collected
 * in the container the subclass makes.
 */
public abstract class DiagramDocumentBase {
	/** Whether each element is followed by its children in the table. */
	private final boolean withChildren;

	protected DiagramDocumentBase() {
		// Without an argument, elements are listed without their children.
		this(false);
	}

	protected DiagramDocumentBase(boolean withChildren) {
		this.withChildren = withChildren;
	}

	protected abstract DocumentContainer createContainer();

	/** Writes the body through the output, whose tables the output makes. */
	public void writeDiagramWith(IDiagramUIModel diagram, HtmlTable2 context, IProject project, DocumentHtmlWriter output) {
		DocumentContainer container = createContainer();
		// Collecting must come before writing, because write uses what addAll gathered.
		container.addAll(diagram, context, withChildren);
		container.write(output, context);
	}
}
