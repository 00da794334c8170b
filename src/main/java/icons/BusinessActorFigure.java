/*
 * Stores the actor's drawing style in one int and calls setDirty only when a different value is
 * set, so setting the current style again leaves the dirty flag alone. setShape and getShape
 * forward to the style methods, so both pairs read and write the same field.
 */
package icons;

/**
 * The shape of an ArchiMate business actor. Its display style says how it is drawn: 2 as a box
 * with the actor icon ("Business Actor (box)"), 3 as the stick figure.
 */
public class BusinessActorFigure extends ArchiMateBusinessActorModel {

	public static final String SHAPE_TYPE = "ArchiMateBusinessActor";
	public static final int STYLE_BOX = 2;
	public static final int STYLE_FIGURE = 3;

	/**
	 * A new actor starts as the stick figure.
	 */
	private int style = STYLE_FIGURE;

	public BusinessActorFigure() {
		super();
	}

	/** Sets how the actor is drawn (STYLE_BOX or STYLE_FIGURE) and marks the shape changed. */
	public void setStyle(int style) {
		if (this.style != style) {
			this.style = style;
			setDirty(true);
		}
	}

	public int getStyle() {
		return style;
	}

	/** Same as setStyle. */
	public void setShape(int shape) {
		setStyle(shape);
	}

	/** Same as getStyle. */
	public int getShape() {
		return getStyle();
	}
}
