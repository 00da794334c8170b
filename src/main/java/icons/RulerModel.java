/*
 * Holds two doubles and four ints behind one-letter accessors. The int setters share names with
 * the double setters and are told apart only by argument type.
 */
package icons;

/**
 * The value model of a ruler brush: two double values and four int values. Its synchronizers
 * and undo edits (RulerAEdit ... RulerKEdit) reach them through these short accessor names;
 * each setter is paired with a getter of another letter for the int values (h is set by a(int),
 * i by b(int), j by c(int), k by d(int)).
 */
public class RulerModel {

	private double valueA;
	private double valueB;
	private int valueH;
	private int valueI;
	private int valueJ;
	private int valueK;

	public double a() {
		return valueA;
	}

	public void a(double value) {
		valueA = value;
	}

	public double b() {
		return valueB;
	}

	public void b(double value) {
		valueB = value;
	}

	public int h() {
		return valueH;
	}

	/**
	 * Sets h, not a: a(5) with an int literal picks this overload and changes h, while a(5.0)
	 * changes a.
	 */
	public void a(int value) {
		valueH = value;
	}

	public int i() {
		return valueI;
	}

	/**
	 * Sets i; b(int) and b(double) differ only by argument type.
	 */
	public void b(int value) {
		valueI = value;
	}

	public int j() {
		return valueJ;
	}

	/**
	 * Sets j, the value read back by j().
	 */
	public void c(int value) {
		valueJ = value;
	}

	public int k() {
		return valueK;
	}

	/**
	 * Sets k, the value read back by k().
	 */
	public void d(int value) {
		valueK = value;
	}
}
