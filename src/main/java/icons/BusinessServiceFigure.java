/*
 * Gives ClassFigure the business service type and one notation int; setShape calls markModified
 * only if the new value is different.
 */
package icons;

/**
 * The ArchiMate business service shape (type "ArchiMateBusinessService"), with its notation.
 */
public class BusinessServiceFigure extends ClassFigure {
	/**
	 * 0 until setShape is called.
	 */
	private int shape;

	public BusinessServiceFigure() {
		super("ArchiMateBusinessService");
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
