/*
 * Adds a figure style to ArchiMateApplicationInterfaceModel, so the shape carries the inherited
 * show option and its own style; each setter marks the figure modified only when its value
 * changes.
 */
package icons;

/**
 * The ArchiMate application interface shape (type "ArchiMateApplicationInterface"), with its figure style.
 */
public class ArchiMateApplicationInterfaceState extends ArchiMateApplicationInterfaceModel {
	private int figureStyle;

	public ArchiMateApplicationInterfaceState() {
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
