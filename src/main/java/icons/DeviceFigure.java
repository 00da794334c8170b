/*
 * Figure of type ArchiMateDevice that keeps an int shape choice. setShape marks the figure
 * modified only when it receives a different value.
 */
package icons;

/**
 * The ArchiMate device shape (type "ArchiMateDevice"), with its notation.
 */
public class DeviceFigure extends ClassFigure {
	private int shape;

	public DeviceFigure() {
		super("ArchiMateDevice");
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
