/*
 * Describes a connector shape by its model element and its end shapes, and derives the drawn line
 * from the ends' bounds, so implementers only supply the ends.
 */
package icons;

import java.awt.geom.Line2D;

/**
 * A diagram shape that connects two other shapes (the shape of a relationship): the model element
 * it shows and the shapes at its from and to ends.
 */
public interface ConnectorShape {

	ModelElement2 getModelElement();

	/** The shape at the from end; null when the end is not attached. */
	ComponentState getFromShape();

	/** The shape at the to end; null when the end is not attached. */
	ComponentState getToShape();

	/**
	 * The line the connector is drawn as (see {@link Canvas#paintViews}) and hit on: from the centre
	 * of the from shape to the centre of the to shape; null when an end is not attached.
	 */
	default Line2D getConnectingLine() {
		ComponentState from = getFromShape();
		ComponentState to = getToShape();
		// The centres are read from getBounds on each call, so the line follows moved shapes; e.g.
		// from bounds (0,0,100,50) and to bounds (200,0,40,40) give a line from (50,25) to
		// (220,20).
		return from == null || to == null ? null : new Line2D.Double(from.getBounds().getCenterX(), from.getBounds().getCenterY(), to.getBounds().getCenterX(), to.getBounds().getCenterY());
	}
}
