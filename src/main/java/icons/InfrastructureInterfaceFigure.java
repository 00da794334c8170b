/*
 * Adds shape and style codes to the ClassFigure base. Each setter calls markModified only when its
 * own value changes, and both codes start at zero.
 */
package icons;

/**
 * The ArchiMate infrastructure interface shape (type "ArchiMateInfrastructureInterface"), with its notation.
 */
public class InfrastructureInterfaceFigure extends ClassFigure {
	private int shape;
	private int style;

	public InfrastructureInterfaceFigure() {
		super("ArchiMateInfrastructureInterface");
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

	/** How the interface is drawn: 2 as a box, 3 as the lollipop symbol. */
	public int getStyle() {
		return style;
	}

	/**
	 * Follows the same change-only rule as setShape: setting an equal style leaves the figure
	 * unmarked.
	 */
	public void setStyle(int style) {
		if (this.style != style) {
			this.style = style;
			markModified();
		}
	}
}
