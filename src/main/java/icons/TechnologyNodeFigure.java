/*
 * Only passes the node shape type to SymbolFigure, which does the drawing.
 */
package icons;

/**
 * The ArchiMate technology node shape (type "ArchiMateNode"). Its display style says how it is
 * drawn: 2 as a box with the technology node icon, 3 as the three-dimensional node box.
 */
public class TechnologyNodeFigure extends SymbolFigure {

	public static final String SHAPE_TYPE = "ArchiMateNode";

	public TechnologyNodeFigure() {
		super(SHAPE_TYPE);
	}
}
