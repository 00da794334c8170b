package icons;

import java.awt.Graphics2D;

/**
 * Paints a wireframe shape whose outline is not its rectangle (e.g. a device frame) and tells
 * which points of its view belong to it. A node spec holds one (setDecoratorMaker) and its
 * views call it to paint and to hit-test.
 */
public abstract class ShapeDecoratorMaker {

	/**
	 * Whether the point (in the view's coordinates) lies on the shape.
	 * @param alt true to test the shape's alternative outline where it has one
	 */
	protected abstract boolean containsPoint(double mx, double my, ShapeView view, boolean alt);

	/** Paints the shape of the view with the graphics. */
	protected abstract void paintShape(Graphics2D graphics, ShapeView view);
}
