/*
 * Registers the business role type with ClassFigure; the notation int changes, and markModified
 * runs, only when setShape gets a new value.
 */
package icons;

/**
 * The ArchiMate business role shape (type "ArchiMateBusinessRole"), with its notation.
 */
public class BusinessRoleFigure extends ClassFigure {
	/**
	 * 0 until setShape is called.
	 */
	private int shape;

	public BusinessRoleFigure() {
		super("ArchiMateBusinessRole");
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
