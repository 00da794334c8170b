/*
 * Figure of a fixed type name whose shape code starts at 0. The setter marks the figure modified
 * only when the new code differs from the current one.
 */
package icons;

/**
 * The ArchiMate system software shape (type "ArchiMateSystemSoftware"), with its notation.
 */
public class SystemSoftwareFigure extends ClassFigure {
	private int shape;

	public SystemSoftwareFigure() {
		super("ArchiMateSystemSoftware");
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
