/*
 * Wraps a diagram model so it can be compared and hashed by that diagram; equals and hashCode both
 * delegate to it.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * A diagram handed through a report template as a source (the entry that heads a diagram's
 * property table); the diagram counterpart of ElementRef. Two references are equal when they
 * name the same diagram.
 */
public class DiagramRef {

	private final IDiagramUIModel diagram;

	public DiagramRef(IDiagramUIModel diagram) {
		this.diagram = diagram;
	}

	/** The diagram referred to. */
	public IDiagramUIModel getDiagram() {
		return diagram;
	}

	public boolean equals(Object o) {
		// Both methods dereference the wrapped diagram, so a reference built with null throws
		// here.
		return o instanceof DiagramRef && ((DiagramRef) o).diagram.equals(diagram);
	}

	public int hashCode() {
		return diagram.hashCode();
	}
}
