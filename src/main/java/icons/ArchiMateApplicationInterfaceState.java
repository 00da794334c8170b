package icons;

/**
 * The ArchiMate application interface shape (type "ArchiMateApplicationInterface"), with its figure style.
 */
public class ArchiMateApplicationInterfaceState extends ClassFigure {
	private int figureStyle;

	public ArchiMateApplicationInterfaceState() {
		super("ArchiMateApplicationInterface");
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
