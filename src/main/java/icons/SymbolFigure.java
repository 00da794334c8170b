/*
 * Abstract ClassFigure that adds a display style int, which is STYLE_SYMBOL until changed.
 * setStyle marks the figure modified only when the value differs, so setting the same style again
 * is not recorded.
 */
package icons;

/**
 * An ArchiMate shape whose display style says how it is drawn: STYLE_BOX as a box with the
 * element's icon, STYLE_SYMBOL (the default) as the element's own symbol.
 */
public abstract class SymbolFigure extends ClassFigure {

	public static final int STYLE_BOX = 2;
	public static final int STYLE_SYMBOL = 3;

	private int style = STYLE_SYMBOL;

	protected SymbolFigure(String shapeType) {
		super(shapeType);
	}

	/** How the shape is drawn (STYLE_BOX or STYLE_SYMBOL). */
	public int getStyle() {
		return style;
	}

	/**
	 * Any int is stored; only the two constants are named here.
	 */
	public void setStyle(int style) {
		if (this.style != style) {
			this.style = style;
			markModified();
		}
	}
}
