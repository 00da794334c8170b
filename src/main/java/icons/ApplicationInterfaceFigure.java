/*
 * Adds named constants for the ArchiMate application interface shape's type and two display
 * styles. getStyle and setStyle pass straight through to the figure style it inherits.
 */
package icons;

/**
 * The ArchiMate application interface shape (type "ArchiMateApplicationInterface") as the diagram
 * readers make it. Its display style (the figure style, 0 until set) says how it is drawn: 2 as a
 * box with the application interface icon, 3 as the lollipop symbol.
 */
public class ApplicationInterfaceFigure extends ArchiMateApplicationInterfaceState {

	public static final String SHAPE_TYPE = "ArchiMateApplicationInterface";
	public static final int STYLE_BOX = 2;
	public static final int STYLE_SYMBOL = 3;

	/**
	 * This is the no-argument constructor through which the diagram readers create the figure.
	 */
	public ApplicationInterfaceFigure() {
		super();
	}

	/** Same as {@link #getFigureStyle()}. */
	public int getStyle() {
		return getFigureStyle();
	}

	/** Same as {@link #setFigureStyle(int)} (STYLE_BOX or STYLE_SYMBOL). */
	public void setStyle(int style) {
		setFigureStyle(style);
	}
}
