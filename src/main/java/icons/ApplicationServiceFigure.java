package icons;

/**
 * The ArchiMate application service shape (type "ArchiMateApplicationService"). Its display style
 * says how it is drawn: 2 as a box with the application service icon, 3 as the rounded service
 * shape.
 */
public class ApplicationServiceFigure extends ArchiMateApplicationServiceModel {

	public static final String SHAPE_TYPE = "ArchiMateApplicationService";
	public static final int STYLE_BOX = 2;
	public static final int STYLE_SYMBOL = 3;

	private int style = STYLE_SYMBOL;

	public ApplicationServiceFigure() {
		super();
	}

	/** How the application service is drawn (STYLE_BOX or STYLE_SYMBOL). */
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
