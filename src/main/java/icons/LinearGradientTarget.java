/*
 * Adds get and set access for the two Point2D ends of a linear gradient to the stroke target
 * contract.
 */
package icons;

import java.awt.geom.Point2D;

/** A gradient paint that runs from a start point to an end point. */
public interface LinearGradientTarget extends StrokeTarget {

	Point2D getStart();

	void setStart(Point2D start);

	Point2D getEnd();

	void setEnd(Point2D end);
}
