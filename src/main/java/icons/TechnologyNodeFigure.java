package icons;

/**
 * The ArchiMate technology node shape (type "ArchiMateNode"). Its display style says how it is
 * drawn: 2 as a box with the technology node icon, 3 as the three-dimensional node box.
 */
public class TechnologyNodeFigure extends ClassFigure {

	public static final String SHAPE_TYPE = "ArchiMateNode";
	public static final int STYLE_BOX = 2;
	public static final int STYLE_SYMBOL = 3;

	private int style = STYLE_SYMBOL;

	public TechnologyNodeFigure() {
		super(SHAPE_TYPE);
	}

	/** How the technology node is drawn (STYLE_BOX or STYLE_SYMBOL). */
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
