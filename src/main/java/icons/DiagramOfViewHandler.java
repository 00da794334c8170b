/*
 * Turns each incoming source into at most one diagram and forwards it to the sink; a source that
 * already is a diagram is forwarded unchanged.
 */
package icons;

/**
 * Passes on the diagram (UI model) of the source: the diagram a shape is drawn on, or the diagram
 * itself. Sources without a shape pass nothing.
 */
public class DiagramOfViewHandler extends Condition2 {

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		DiagramElement3 diagram = null;
		if (source instanceof DiagramElement3) {
			diagram = (DiagramElement3) source;
		}
		else {
			ComponentState shape = shapeOf(source);
			// A shape that is not on any diagram gives null here, and is dropped as well.
			diagram = shape == null ? null : shape.getDiagram();
		}
		if (diagram != null) {
			forward(out, diagram, context, sink);
		}
	}

	/** The shape of a presentation, a shape, or the shape a step walk started from; else null. */
	static ComponentState shapeOf(Object source) {
		// Checked in this order; for an ExecutionNode, the node's source field is used, not the
		// node itself.
		if (source instanceof Presentation) {
			return ((Presentation) source).component;
		}
		if (source instanceof ComponentState) {
			return (ComponentState) source;
		}
		if (source instanceof ExecutionNode) {
			return ((ExecutionNode) source).source;
		}
		return null;
	}
}
