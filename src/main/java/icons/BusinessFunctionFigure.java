/*
 * Gives ClassFigure the business function type and keeps one notation int; a setShape call that
 * changes the value triggers markModified, and a repeated value does not.
 */
package icons;

/**
 * The ArchiMate business function shape (type "ArchiMateBusinessFunction"), with its notation.
 */
public class BusinessFunctionFigure extends ClassFigure {
	/**
	 * 0 until setShape is called.
	 */
	private int shape;

	public BusinessFunctionFigure() {
		super("ArchiMateBusinessFunction");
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
