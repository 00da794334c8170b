/*
 * Plain data holder of four double scale values, an index and a kind, with letter-named accessors
 * alongside getIndex and setIndex.
 */
package icons;

/**
 * Stored bounds of an image or shape part: four scale values, an index and a kind. The scale
 * accessors are named by letter: d()..g() read them and c(double)..f(double) set them (c sets d,
 * d sets e, e sets f, f sets g); i() and c(int) are the index, also read and written as
 * getIndex/setIndex. As a {@link ScalarModel} it also carries a value and a secondary value (a
 * scale model's X and Y factors).
 */
public class BoundsModel extends ScalarModel {
	private double d, e, f, g;
	/**
	 * Shared by i, c(int), getIndex and setIndex, so the letter and named accessors always agree.
	 */
	private int index;
	private int kind;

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

	public int i() {
		return index;
	}

	/**
	 * Overload pitfall: c(5) with an int argument picks this method and sets the index; c(5.0)
	 * sets the first scale value.
	 */
	public void c(int value) {
		index = value;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** The kind of image the bounds belong to. */
	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}
}
