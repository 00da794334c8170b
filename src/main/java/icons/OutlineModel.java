/*
 * Holds the outline data the element synchronisation saves and restores: a transform, five points,
 * an outline kind and a flag, each with a getter and a setter under the short names.
 */
package icons;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * The outline of a transformed element as the document keeps it (see ElementSync): the
 * transform, five outline points, the outline kind and a flag. The accessors keep the short names
 * the synchronisation and its undo edits use: a() gives the transform, b() to f() the points,
 * g() the outline kind and h() the flag; a(...) to e(...) set the points in the same order
 * (a(Point2D) sets the point b() gives, b(Point2D) the one c() gives, and so on), a(int) the kind
 * and a(boolean) the flag.
 */
public class OutlineModel {

	private AffineTransform transform;

	/**
	 * The five slots start null, and until a slot is set its getter returns null.
	 */
	private final Point2D[] points = new Point2D[5];

	/**
	 * Until set, the kind is 0 and the flag false.
	 */
	private int outline;

	private boolean flag;

	/**
	 * Points are cloned both when stored and when handed out, as is the transform. A caller that
	 * changes a point it passed in or got back therefore never changes the stored outline.
	 */
	private static Point2D copy(Point2D point) {
		return point == null ? null : (Point2D) point.clone();
	}

	public AffineTransform a() {
		return transform == null ? null : (AffineTransform) transform.clone();
	}

	public void a(AffineTransform transform) {
		this.transform = transform == null ? null : (AffineTransform) transform.clone();
	}

	public Point2D b() {
		return copy(points[0]);
	}

	public Point2D c() {
		return copy(points[1]);
	}

	public Point2D d() {
		return copy(points[2]);
	}

	public Point2D e() {
		return copy(points[3]);
	}

	public Point2D f() {
		return copy(points[4]);
	}

	public void a(Point2D point) {
		points[0] = copy(point);
	}

	public void b(Point2D point) {
		points[1] = copy(point);
	}

	public void c(Point2D point) {
		points[2] = copy(point);
	}

	public void d(Point2D point) {
		points[3] = copy(point);
	}

	public void e(Point2D point) {
		points[4] = copy(point);
	}

	public int g() {
		return outline;
	}

	public void a(int outline) {
		this.outline = outline;
	}

	public boolean h() {
		return flag;
	}

	public void a(boolean flag) {
		this.flag = flag;
	}
}
