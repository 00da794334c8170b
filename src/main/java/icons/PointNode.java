/*
 * Keeps a drawing point as an immutable float point that is replaced on every move.
 */
package icons;

/** A point of a drawing, kept in the float coordinates that drawn shapes use. */
public class PointNode extends ChildNode {
	private PointConverter point = new PointConverter(0f, 0f);

	/** Moves the point. */
	public void a(double x, double y) {
		// A new point object is made on each move, so a point already returned by c() keeps its
		// old place.
		point = new PointConverter((float) x, (float) y);
	}

	/** The point. */
	public PointConverter c() {
		return point;
	}
}
