/*
 * Maps the named points and flag of a line shape onto the general slots of ShapeGeometry and
 * stores nothing of its own. Every getter reads, and every setter writes, the inherited value. For
 * example, setFlag(2) makes getCount() return 2.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * The points of a line shape: the first is the geometry's origin, the second its secondary
 * point, the third its extra point; its flag is kept as the geometry's count.
 */
public class EndpointsModel extends ShapeGeometry {
	public Point2D getPoint1() {
		return getOrigin();
	}

	public void setPoint1(Point2D point) {
		setOrigin(point);
	}

	public Point2D getPoint2() {
		return getSecondary();
	}

	public void setPoint2(Point2D point) {
		setSecondary(point);
	}

	/** The third point (the geometry's extra point). */
	public Point2D getPoint3() {
		return getPoint();
	}

	public void setPoint3(Point2D point) {
		setPoint(point);
	}

	/** The line's flag value (kept as the geometry's count). */
	public int getFlag() {
		return getCount();
	}

	public void setFlag(int flag) {
		setCount(flag);
	}
}
