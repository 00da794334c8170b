/*
 * Holds a shape node's four points together with its stroke cap, dash array, colours and
 * transform. Every point, array and transform is copied both when set and when read, so no caller
 * can change the stored state through an object it passed in or got back. Null inputs fall back to
 * defaults: the origin for a point, StrokeCaps.DEFAULT for the cap and the identity for the
 * transform, while null dashes and colours stay null.
 */
package icons;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * A gradient part of a drawn shape given by four points (start, two control points, end), with
 * the gradient's cycle, stop fractions, colours and transform. The points are kept as copies
 * and read as new points; under their short names: start a(x, y)/i(), first control c(x, y)/k(),
 * second control a(Point2D)/l(), end b(Point2D)/j().
 */
public class RectPoints implements ShapeNode, StrokeTarget {
	private final int kind;
	private Point2D start = new Point2D.Double();
	private Point2D control1 = new Point2D.Double();
	private Point2D control2 = new Point2D.Double();
	private Point2D end = new Point2D.Double();
	private StrokeCap cap = StrokeCaps.DEFAULT;
	private double[] dashes;
	private Color[] colors;
	private AffineTransform transform = new AffineTransform();

	public RectPoints(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	/**
	 * Null gives a new origin point rather than null, so the point getters never return null.
	 */
	private static Point2D copy(Point2D p) {
		return p == null ? new Point2D.Double() : new Point2D.Double(p.getX(), p.getY());
	}

	/** Moves the start point. */
	public void a(double x, double y) {
		// The double setters build a new point; the Point2D setters go through copy, so passing
		// null to them sets the origin.
		start = new Point2D.Double(x, y);
	}

	public Point2D i() {
		return copy(start);
	}

	/** Moves the first control point. */
	public void c(double x, double y) {
		control1 = new Point2D.Double(x, y);
	}

	public Point2D k() {
		return copy(control1);
	}

	/** Moves the second control point. */
	public void a(Point2D point) {
		control2 = copy(point);
	}

	public Point2D l() {
		return copy(control2);
	}

	/** Moves the end point. */
	public void b(Point2D point) {
		end = copy(point);
	}

	public Point2D j() {
		return copy(end);
	}

	public StrokeCap getCap() {
		return cap;
	}

	public void setCap(StrokeCap cap) {
		// Null resets to the default cap, so getCap never returns null.
		this.cap = cap == null ? StrokeCaps.DEFAULT : cap;
	}

	public double[] getDashes() {
		return dashes == null ? null : dashes.clone();
	}

	public void setDashes(double[] dashes) {
		// Copied in and out, so changing the passed or returned array leaves the stored dashes
		// alone.
		this.dashes = dashes == null ? null : dashes.clone();
	}

	public Color[] getColors() {
		return colors == null ? null : colors.clone();
	}

	public void setColors(Color[] colors) {
		// The clone is shallow, which is enough because Color objects are immutable.
		this.colors = colors == null ? null : colors.clone();
	}

	public AffineTransform getTransform() {
		return new AffineTransform(transform);
	}

	public void setTransform(AffineTransform transform) {
		// Null resets to the identity; otherwise a new AffineTransform copies the matrix, so later
		// changes to the argument have no effect.
		this.transform = transform == null ? new AffineTransform() : new AffineTransform(transform);
	}
}
