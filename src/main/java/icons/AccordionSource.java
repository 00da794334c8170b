/*
 * Stores two int model properties by name, reading them back through intValue and writing them
 * with setModelPropertyAsInt.
 */
package icons;

/**
 * A desktop accordion panel of a wireframe (model type "WFDesktopAccordionPanel"): the header
 * colour and header height its panels start with (the model defaults until set).
 */
public class AccordionSource extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFDesktopAccordionPanel";
	public static final String HEADER_BACKGROUND_COLOR = "headerBackgroundColor";
	public static final String HEADER_HEIGHT = "headerHeight";

	public AccordionSource() {
		// This constructor only sets the model type; the other one also passes the repository to
		// the superclass.
		super(MODEL_TYPE);
	}

	public AccordionSource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** Header background colour as 0xRRGGBB. */
	public int getDefaultHeaderBackgroundColor() {
		// For example, a colour set as 0xFF0000 reads back as the int 16711680.
		return intValue(HEADER_BACKGROUND_COLOR);
	}

	public void setDefaultHeaderBackgroundColor(int color) {
		setModelPropertyAsInt(HEADER_BACKGROUND_COLOR, color);
	}

	public int getDefaultHeaderHeight() {
		// The height is read through intValue in the same way as the colour, so the same default
		// rule applies to it.
		return intValue(HEADER_HEIGHT);
	}

	public void setDefaultHeaderHeight(int height) {
		setModelPropertyAsInt(HEADER_HEIGHT, height);
	}
}
