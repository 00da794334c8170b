package icons;

/**
 * The ArchiMate technology interface shape (type "ArchiMateTechnologyInterface"). Its display
 * style says how it is drawn: 2 as a box with the technology interface icon, 3 as the lollipop
 * symbol.
 */
public class TechnologyInterfaceFigure extends ClassFigure {

	public static final String SHAPE_TYPE = "ArchiMateTechnologyInterface";
	public static final int STYLE_BOX = 2;
	public static final int STYLE_SYMBOL = 3;

	private int style = STYLE_SYMBOL;

	public TechnologyInterfaceFigure() {
		super(SHAPE_TYPE);
	}

	/** How the technology interface is drawn (STYLE_BOX or STYLE_SYMBOL). */
	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		if (this.style != style) {
			this.style = style;
			markModified();
		}
	}
}
