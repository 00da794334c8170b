/*
 * Gives ClassFigure its shape type and keeps the notation in one int, calling markModified only
 * when setShape receives a different value.
 */
package icons;

/**
 * The ArchiMate business collaboration shape (type "ArchiMateBusinessCollaboration"), with its notation.
 */
public class BusinessCollaborationFigure extends ClassFigure {
	/**
	 * 0 until setShape is called.
	 */
	private int shape;

	public BusinessCollaborationFigure() {
		super("ArchiMateBusinessCollaboration");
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
