/*
 * Node view for diagram canvases that finds its diagram through whatever canvas it is on at the
 * moment of the call.
 */
package icons;

/**
 * A node figure of a diagram created by its node type for a canvas; it knows the diagram shown on
 * its canvas.
 */
public abstract class DiagramShape extends NodeView {

	protected DiagramShape(DiagramCanvas canvas, ViewType spec) {
		super(canvas, spec);
	}

	/** The diagram of the canvas the shape is on, or null while it is on none. */
	public DiagramElement3 getDiagram() {
		Canvas canvas = getCanvas();
		return canvas != null ? canvas.getDiagram() : null;
	}
}
