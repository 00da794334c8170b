package icons;

import java.awt.Graphics2D;

/**
 * Draws a kind of canvas shape and tells whether a point lies on it; the point and the drawing
 * are in the shape's own coordinates.
 */
public abstract class ShapeComponentRenderer {

	/** Whether the point lies on the shape; strictContains leaves out its border. */
	protected abstract boolean isHit(double x, double y, ShapeComponent shape, boolean strictContains);

	/** Paints the shape. */
	protected abstract void paintShape(Graphics2D graphics, ShapeComponent shape);
}
