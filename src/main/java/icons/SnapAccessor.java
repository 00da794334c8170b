/*
 * Lets snapping code read rectangles and points along one axis and write a point's along-axis
 * coordinate, so one algorithm serves both directions.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Reads and writes geometry along one snapping axis, so the same snapping code serves both
 * directions: "x" and "width" are along the axis, "y" and "height" across it.
 */
public interface SnapAccessor {
	int getRectX(Rectangle r);

	int getRectWidth(Rectangle r);

	int getRectY(Rectangle r);

	int getRectHeight(Rectangle r);

	int getPointX(Point p);

	int getPointY(Point p);

	void setPointX(Point p, int x);
}
