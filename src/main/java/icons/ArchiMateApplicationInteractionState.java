/*
 * Fixes the shape's type string on ClassFigure and keeps a figure style, initially 0;
 * setFigureStyle marks the figure modified only when the new value differs from the stored one.
 */
package icons;

/**
 * The ArchiMate application interaction shape (type "ArchiMateApplicationInteraction"), with its figure style.
 */
public class ArchiMateApplicationInteractionState extends ClassFigure {
	private int figureStyle;

	public ArchiMateApplicationInteractionState() {
		super("ArchiMateApplicationInteraction");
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
