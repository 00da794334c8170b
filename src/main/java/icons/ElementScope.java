/*
 * Holds the diagram or shape a report query searched; getDiagram resolves either one to a diagram.
 */
package icons;

/**
 * The diagram or shape a report query found its elements in; the numbers of those elements
 * continue the number of this scope element.
 */
public class ElementScope implements RenderInvoker {

	private final Object scope;

	public ElementScope(DiagramElement3 diagram) {
		this.scope = diagram;
	}

	public ElementScope(ComponentState shape) {
		this.scope = shape;
	}

	public Object getScopeElement() {
		return scope;
	}

	/** The diagram searched, or the diagram of the shape searched. */
	public DiagramElement3 getDiagram() {
		// A shape scope gives the shape's own diagram.
		return scope instanceof DiagramElement3 ? (DiagramElement3) scope : ((ComponentState) scope).getDiagram();
	}
}
