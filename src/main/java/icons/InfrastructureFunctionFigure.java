/*
 * Adds a shape code to the ClassFigure base. setShape calls markModified only when the value
 * actually changes, so setting the same code marks nothing.
 */
package icons;

/**
 * The ArchiMate infrastructure function shape (type "ArchiMateInfrastructureFunction"), with its notation.
 */
public class InfrastructureFunctionFigure extends ClassFigure {
	private int shape;

	public InfrastructureFunctionFigure() {
		super("ArchiMateInfrastructureFunction");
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
