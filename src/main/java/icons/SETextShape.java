/*
 * Edits a text box by its edges on top of the base state's integer x, y, width and height. Setters
 * round the given double, move one edge and recompute the size so the opposite edge stays put, and
 * clamp the size at zero.
 */
package icons;

/**
 * A free text of the shape editor ("SEText"), placed by its four edges. Moving an edge keeps the
 * opposite edge where it is, so the text box grows or shrinks; the top and left edges read as the
 * view's y and x.
 */
public class SETextShape extends ComponentState {
	public static final String SHAPE_TYPE = "SEText";

	public SETextShape() {
		super(SHAPE_TYPE);
	}

	/** Moves the top edge; the bottom edge stays. */
	public void setTop(double top) {
		// The bottom is taken before y changes. With y 10 and height 30, bottom is 40;
		// setTop(15.4) gives y 15 and height 25.
		int bottom = getY() + getHeight();
		int y = (int) Math.round(top);
		setY(y);
		// Moving the top past the bottom clamps the height to 0: setTop(50) with bottom 40 gives
		// height 0, so the bottom then reads 50.
		setHeight(Math.max(0, bottom - y));
	}

	/** Moves the left edge; the right edge stays. */
	public void setLeft(double left) {
		// The same rule as setTop on the x axis: with x 20 and width 60 the right edge is 80, and
		// setLeft(30) gives width 50.
		int right = getX() + getWidth();
		int x = (int) Math.round(left);
		setX(x);
		setWidth(Math.max(0, right - x));
	}

	public double getBottom() {
		return getY() + getHeight();
	}

	/** Moves the bottom edge; the top edge stays. */
	public void setBottom(double bottom) {
		// With y 10, setBottom(39.6) rounds to 40 and gives height 30; a bottom above y gives
		// height 0.
		setHeight(Math.max(0, (int) Math.round(bottom) - getY()));
	}

	public double getRight() {
		return getX() + getWidth();
	}

	/** Moves the right edge; the left edge stays. */
	public void setRight(double right) {
		// With x 20, setRight(5) gives width 0 rather than a negative width.
		setWidth(Math.max(0, (int) Math.round(right) - getX()));
	}
}
