/*
 * Fixes the shape's type string on ClassFigure and keeps a figure style, initially 0; the setter
 * marks the figure modified only when a different value arrives.
 */
package icons;

/**
 * The ArchiMate application function shape (type "ArchiMateApplicationFunction"), with its figure style.
 */
public class ArchiMateApplicationFunctionState extends ClassFigure {
	private int figureStyle;

	public ArchiMateApplicationFunctionState() {
		super("ArchiMateApplicationFunction");
	}

	/** How the element is drawn: 2 as a box, 3 as its icon. */
	public int getFigureStyle() {
		return figureStyle;
	}

	public void setFigureStyle(int figureStyle) {
		if (this.figureStyle != figureStyle) {
			this.figureStyle = figureStyle;
			markModified();
		}
	}
}
