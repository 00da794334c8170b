/*
 * An immutable point with float coordinates. The constructors and the static converters move
 * points between this form and the double-based Point2D of the state models. Converting from
 * Point2D narrows each coordinate to float, so a value such as 0.1 comes back from toPoint2D as
 * the nearest float, not the original double.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * A point as drawn shapes keep it (float coordinates), with conversions from and to the
 * {@link Point2D} that state models store.
 */
public class PointConverter {
	private final float x;
	private final float y;

	public PointConverter(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** The point at the same place; a null point gives the origin. */
	public PointConverter(Point2D point) {
		// Narrowing to float drops double precision; coordinates beyond the float range become
		// infinite.
		this(point == null ? 0f : (float) point.getX(), point == null ? 0f : (float) point.getY());
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** The point as a Point2D, or null for null. */
	public static Point2D toPoint2D(PointConverter point) {
		return point == null ? null : new Point2D.Double(point.x, point.y);
	}

	/** The Point2D as a drawn point, or null for null. */
	public static PointConverter a(Point2D point) {
		return point == null ? null : new PointConverter(point);
	}

	public boolean equals(Object o) {
		// Points are compared by their exact float coordinates, with no tolerance.
		return o instanceof PointConverter && ((PointConverter) o).x == x && ((PointConverter) o).y == y;
	}

	public int hashCode() {
		// Combines the raw bits of both coordinates so points that are equal by value hash alike.
		return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
