/*
 * Adds a figure style to ArchiMateApplicationComponentModel, so the shape carries the inherited
 * show option and its own style; each setter marks the figure modified only when its value
 * changes.
 */
package icons;

/**
 * The ArchiMate application component shape (type "ArchiMateApplicationComponent"), with its figure style.
 */
public class ArchiMateApplicationComponentState extends ArchiMateApplicationComponentModel {
	private int figureStyle;

	public ArchiMateApplicationComponentState() {
		super();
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
