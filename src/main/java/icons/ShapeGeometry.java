/*
 * Plain holder for three points and a count. Every point passes through copy on the way in and
 * out, and the count is stored as given, with no range check.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Stored geometry of a drawn shape: its origin, secondary and extra points, and a count.
 * Points are copied in and out, so callers can't change them in place.
 */
public class ShapeGeometry {
	private Point2D origin;
	private Point2D secondary;
	private Point2D point;
	private int count;

	/**
	 * Point2D.clone gives an independent point. Null passes through, so an unset point reads back
	 * as null.
	 */
	private static Point2D copy(Point2D p) {
		return p == null ? null : (Point2D) p.clone();
	}

	public Point2D getOrigin() {
		return copy(origin);
	}

	public void setOrigin(Point2D origin) {
		this.origin = copy(origin);
	}

	public Point2D getSecondary() {
		return copy(secondary);
	}

	public void setSecondary(Point2D secondary) {
		this.secondary = copy(secondary);
	}

	public Point2D getPoint() {
		return copy(point);
	}

	public void setPoint(Point2D point) {
		this.point = copy(point);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
