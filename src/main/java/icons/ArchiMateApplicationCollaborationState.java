/*
 * Fixes the shape's type string on ClassFigure and keeps a figure style, starting at 0;
 * setFigureStyle marks the figure modified only on a real change, so repeating the current value
 * records nothing.
 */
package icons;

/**
 * The ArchiMate application collaboration shape (type "ArchiMateApplicationCollaboration"), with its figure style.
 */
public class ArchiMateApplicationCollaborationState extends ClassFigure {
	private int figureStyle;

	public ArchiMateApplicationCollaborationState() {
		super("ArchiMateApplicationCollaboration");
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
