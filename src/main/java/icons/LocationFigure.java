/*
 * A class figure of one fixed type that adds a single drawing-mode number, which starts at 0;
 * setShape marks the figure modified only when the value actually changes.
 */
package icons;

/**
 * The ArchiMate location shape (type "ArchiMateLocation"), with its notation.
 */
public class LocationFigure extends ClassFigure {
	private int shape;

	public LocationFigure() {
		super("ArchiMateLocation");
	}

	/** How the element is drawn (e.g. 2 as a box, 3 as its icon). */
	public int getShape() {
		return shape;
	}

	public void setShape(int shape) {
		if (this.shape != shape) {
			this.shape = shape;
			markModified();
		}
	}
}
