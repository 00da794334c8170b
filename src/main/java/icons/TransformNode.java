/*
 * Holds an element's transform, five points, an int kind and a boolean flag behind one-letter
 * accessors. The transform goes through TransformTarget's setTransform and getTransform, and the
 * rest lives in this class's fields. All points start at (0, 0), and the getters return the stored
 * PointConverter objects themselves.
 */
package icons;

import java.awt.geom.AffineTransform;

/**
 * The outline of a drawn element: a transformed part with the five points of its outline, a kind
 * and a flag. Under their short names: the transform a(AffineTransform)/j(); the points
 * a(x, y)/c(), b(x, y)/d(), c(x, y)/e(), a(PointConverter)/a() and b(PointConverter)/b(); the
 * kind a(int)/h() and the flag a(boolean)/i().
 */
public class TransformNode extends TransformTarget {
	private PointConverter first = new PointConverter(0f, 0f);
	private PointConverter second = new PointConverter(0f, 0f);
	private PointConverter third = new PointConverter(0f, 0f);
	private PointConverter fourth = new PointConverter(0f, 0f);
	private PointConverter fifth = new PointConverter(0f, 0f);
	private int kind;
	private boolean flag;

	public void a(AffineTransform transform) {
		setTransform(transform);
	}

	public AffineTransform j() {
		return getTransform();
	}

	public void a(double x, double y) {
		// The first three setters take doubles but store floats, so precision beyond float is
		// lost: 0.1 is kept as the float nearest to it.
		first = new PointConverter((float) x, (float) y);
	}

	public PointConverter c() {
		return first;
	}

	public void b(double x, double y) {
		second = new PointConverter((float) x, (float) y);
	}

	public PointConverter d() {
		return second;
	}

	public void c(double x, double y) {
		third = new PointConverter((float) x, (float) y);
	}

	public PointConverter e() {
		return third;
	}

	public void a(PointConverter point) {
		// The last two setters keep the caller's object itself and turn null into a fresh (0, 0)
		// point, so the getters never return null.
		fourth = point == null ? new PointConverter(0f, 0f) : point;
	}

	public PointConverter a() {
		return fourth;
	}

	public void b(PointConverter point) {
		fifth = point == null ? new PointConverter(0f, 0f) : point;
	}

	public PointConverter b() {
		return fifth;
	}

	public void a(int kind) {
		this.kind = kind;
	}

	public int h() {
		return kind;
	}

	public void a(boolean flag) {
		this.flag = flag;
	}

	public boolean i() {
		return flag;
	}
}
