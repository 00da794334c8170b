/*
 * Keeps the four corner points of a grid in a fixed-size array, indexed 0 to 3 in the documented
 * order. Every read and write goes through get and set, which copy the point.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Stored corner points of a grid (top-left, top-right, bottom-right, bottom-left), kept for undo
 * and syncing: a()..d() read them and a(Point2D)..d(Point2D) set them. Points are kept as copies.
 */
public class GridModel {
	/**
	 * Slots stay null until set; reading an unset corner gives null.
	 */
	private final Point2D[] corners = new Point2D[4];

	private Point2D get(int i) {
		Point2D p = corners[i];
		// A fresh copy on every read, so changing the returned point never changes the stored
		// corner.
		return p == null ? null : new Point2D.Double(p.getX(), p.getY());
	}

	private void set(int i, Point2D p) {
		// Copied on the way in too, so the caller may keep changing its own point; null clears the
		// corner.
		corners[i] = p == null ? null : new Point2D.Double(p.getX(), p.getY());
	}

	public Point2D a() {
		return get(0);
	}

	public void a(Point2D point) {
		set(0, point);
	}

	public Point2D b() {
		return get(1);
	}

	public void b(Point2D point) {
		set(1, point);
	}

	public Point2D c() {
		return get(2);
	}

	public void c(Point2D point) {
		set(2, point);
	}

	public Point2D d() {
		return get(3);
	}

	public void d(Point2D point) {
		set(3, point);
	}
}
