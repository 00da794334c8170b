/*
 * Mutable holder of the Align Shapes choices. AlignmentDialog reads it to preselect its buttons
 * and writes it back only when the user accepts. The setters store any value without checking it.
 * A value that matches no button therefore shows up in the dialog as None.
 */
package icons;

/**
 * The choices of the Align Shapes dialog, kept by the window manager between uses: the vertical
 * alignment ('t' top, 'h' middle, 'b' bottom), the horizontal alignment ('l' left, 'v' centre,
 * 'r' right), 0 for none, and the distribution along each axis.
 */
public class AlignOptions {

	/** No distribution. */
	public static final int DISTRIBUTE_NONE = 0;

	/** Evenly spaced left (or top) edges. */
	public static final int DISTRIBUTE_LEADING = 1;

	/** Evenly spaced centres. */
	public static final int DISTRIBUTE_CENTER = 2;

	/** Evenly spaced right (or bottom) edges. */
	public static final int DISTRIBUTE_TRAILING = 3;

	/**
	 * This starts as the char 0, which the dialog maps to its None button.
	 */
	private char verticalAlignment;

	/**
	 * This starts as the char 0, which the dialog maps to its None button.
	 */
	private char horizontalAlignment;

	/**
	 * This holds one of the DISTRIBUTE_ constants; the dialog passes the chosen one straight
	 * through.
	 */
	private int verticalDistribution = DISTRIBUTE_NONE;

	/**
	 * This holds one of the DISTRIBUTE_ constants; the dialog passes the chosen one straight
	 * through.
	 */
	private int horizontalDistribution = DISTRIBUTE_NONE;

	public char getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(char alignment) {
		this.verticalAlignment = alignment;
	}

	public char getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(char alignment) {
		this.horizontalAlignment = alignment;
	}

	public int getVerticalDistribution() {
		return verticalDistribution;
	}

	public void setVerticalDistribution(int distribution) {
		this.verticalDistribution = distribution;
	}

	public int getHorizontalDistribution() {
		return horizontalDistribution;
	}

	public void setHorizontalDistribution(int distribution) {
		this.horizontalDistribution = distribution;
	}
}
