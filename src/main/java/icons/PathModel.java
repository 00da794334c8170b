/*
 * Keeps the four points of a segment in private fields and copies them on every read and write.
 * Callers therefore cannot change a stored point through a reference they hold or pass in.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Stored points of a path segment (start, two control points, end), kept for undo and syncing:
 * f()/a(Point2D), g()/b(Point2D), h()/c(Point2D) and i()/d(Point2D). Points are kept as copies.
 * It is also the stored stroke of the part the points belong to (see StrokeState).
 */
public class PathModel extends StrokeState {
	private Point2D start;
	private Point2D control1;
	private Point2D control2;
	private Point2D end;

	/**
	 * Null stays null. Any other point, whatever its subclass, is copied as a Point2D.Double, so
	 * float coordinates are held as doubles.
	 */
	private static Point2D copy(Point2D p) {
		return p == null ? null : new Point2D.Double(p.getX(), p.getY());
	}

	public Point2D f() {
		return copy(start);
	}

	public void a(Point2D point) {
		start = copy(point);
	}

	public Point2D g() {
		return copy(control1);
	}

	public void b(Point2D point) {
		control1 = copy(point);
	}

	public Point2D h() {
		return copy(control2);
	}

	public void c(Point2D point) {
		control2 = copy(point);
	}

	public Point2D i() {
		return copy(end);
	}

	public void d(Point2D point) {
		end = copy(point);
	}
}
