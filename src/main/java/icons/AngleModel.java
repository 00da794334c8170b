/*
 * Holds six doubles and one int in plain fields with no checks or listeners, and each setter
 * writes exactly one field.
 */
package icons;

/**
 * Stored angle values of a shape, kept for undo and for syncing with the drawn shape. The
 * accessors are named by letter: a()..h() read the values, and the setters take the next letter
 * down for d..g (c(double) sets d, d(double) sets e, e(double) sets f, f(double) sets g), while
 * a(int) sets the integer value read by h().
 */
public class AngleModel {
	/**
	 * There is no field c; c(double) exists only as a setter, and it writes d.
	 */
	private double a, b, d, e, f, g;
	private int h;

	public double a() {
		return a;
	}

	public void a(double value) {
		a = value;
	}

	public double b() {
		return b;
	}

	public void b(double value) {
		b = value;
	}

	public double d() {
		return d;
	}

	public void c(double value) {
		d = value;
	}

	public double e() {
		return e;
	}

	public void d(double value) {
		e = value;
	}

	public double f() {
		return f;
	}

	public void e(double value) {
		f = value;
	}

	public double g() {
		return g;
	}

	public void f(double value) {
		g = value;
	}

	public int h() {
		return h;
	}

	/**
	 * Overloads a(double): an int argument such as a(5) picks this method and sets h, while a(5.0)
	 * sets a.
	 */
	public void a(int value) {
		h = value;
	}
}
