/*
 * Wraps one NamedLeaf: figure and model-element calls go straight to the shape, and dispose
 * detaches the shape from its model exactly once.
 */
package icons;

/**
 * The controller of a node shape: it binds the shape to the model element it shows and lets go of
 * it when disposed. Node specs name their shapes' controller class (see
 * {@link NodeSpec#setControllerClassName}); kinds of nodes with more to follow extend it.
 */
public class ShapeController {
	private final NamedLeaf shape;
	private boolean disposed;

	public ShapeController(NamedLeaf shape) {
		this.shape = shape;
	}

	public NamedLeaf getShape() {
		return shape;
	}

	public ClassFigure getFigure() {
		return shape.getFigure();
	}

	/** Shows the element in the shape. */
	public void setModelElement(ModelElement2 element) {
		shape.setModelElement(element);
	}

	/** Detaches the shape from its element; a disposed controller is not used again. */
	protected void dispose() {
		// The flag makes repeated dispose calls harmless, because setModelAttached(false) runs
		// only on the first call.
		if (!disposed) {
			disposed = true;
			shape.setModelAttached(false);
		}
	}
}
