/*
 * Passes the business process type to ClassFigure and stores the notation as an int; setShape
 * calls markModified only when the value differs.
 */
package icons;

/**
 * The ArchiMate business process shape (type "ArchiMateBusinessProcess"), with its notation.
 */
public class BusinessProcessFigure extends ClassFigure {
	/**
	 * 0 until setShape is called.
	 */
	private int shape;

	public BusinessProcessFigure() {
		super("ArchiMateBusinessProcess");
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
