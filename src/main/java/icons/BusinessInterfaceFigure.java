/*
 * Keeps a show option and a shape, each starting at 0, and each setter calls markModified only
 * when its value changes. getStyle and setStyle are aliases that go through the shape accessors,
 * so style and shape are one field and a style change is tracked the same way.
 */
package icons;

/**
 * The ArchiMate business interface shape (type "ArchiMateBusinessInterface"), with its display options.
 */
public class BusinessInterfaceFigure extends ClassFigure {
	private int showOption;
	private int shape;

	public BusinessInterfaceFigure() {
		super("ArchiMateBusinessInterface");
	}

	public int getShowOption() {
		return showOption;
	}

	public void setShowOption(int showOption) {
		if (this.showOption != showOption) {
			this.showOption = showOption;
			markModified();
		}
	}

	/** How the element is drawn (e.g. as a box or as its icon). */
	public int getShape() {
		return shape;
	}

	public void setShape(int shape) {
		if (this.shape != shape) {
			this.shape = shape;
			markModified();
		}
	}

	/** Same as {@link #getShape()}: 2 as a box, 3 as the lollipop symbol. */
	public int getStyle() {
		return getShape();
	}

	/** Same as {@link #setShape(int)}. */
	public void setStyle(int style) {
		setShape(style);
	}
}
