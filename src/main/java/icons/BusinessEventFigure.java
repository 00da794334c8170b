/*
 * Registers the business event type with ClassFigure and holds the notation in one int; setShape
 * marks the figure modified only on an actual change.
 */
package icons;

/**
 * The ArchiMate business event shape (type "ArchiMateBusinessEvent"), with its notation.
 */
public class BusinessEventFigure extends ClassFigure {
	/**
	 * 0 until setShape is called.
	 */
	private int shape;

	public BusinessEventFigure() {
		super("ArchiMateBusinessEvent");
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
