/*
 * Overlay for a ShapeComponent: getShapeComponent returns the constructor's shape under that type,
 * and hit-testing comes from ShapeOverlay.
 */
package icons;

/**
 * An overlay that holds components of its own (buttons, editors) placed by its subclass; only
 * those components take the mouse, the rest of the overlay lets it through to the shape.
 */
public class ShapeContainer extends ShapeOverlay {
	public ShapeContainer(ShapeComponent shape) {
		super(shape);
	}

	/** The shape component the overlay lies over. */
	public ShapeComponent getShapeComponent() {
		return (ShapeComponent) getShape();
	}
}
