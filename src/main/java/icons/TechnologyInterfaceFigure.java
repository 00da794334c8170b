/*
 * Only passes its shape type to SymbolFigure, which does the drawing; the public constant lets
 * other code name this type without an instance.
 */
package icons;

/**
 * The ArchiMate technology interface shape (type "ArchiMateTechnologyInterface"). Its display
 * style says how it is drawn: 2 as a box with the technology interface icon, 3 as the lollipop
 * symbol.
 */
public class TechnologyInterfaceFigure extends SymbolFigure {

	public static final String SHAPE_TYPE = "ArchiMateTechnologyInterface";

	public TechnologyInterfaceFigure() {
		super(SHAPE_TYPE);
	}
}
