/*
 * Reads an iPad action sheet wireframe element through the typed getters of
 * WireframeWidgetElement, each getter keyed by one of the name constants below. Both constructors
 * tag the element with the same model type.
 */
package icons;

/**
 * An iPad action sheet of a wireframe (model type "WFIPadActionSheet"): its description and
 * buttons, whether the description shows, the direction and arrow location of the sheet, and
 * the background colour of empty text (the model defaults until set).
 */
public class ActionSheetSchema extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIPadActionSheet";
	/**
	 * The names of the model properties that the getters read. A renamed constant no longer
	 * matches the key its value is stored under, so its getter stops finding that value.
	 */
	public static final String DESCRIPTION = "description";
	public static final String BUTTONS = "buttons";
	public static final String SHOW_DESCRIPTION = "showDescription";
	public static final String DIRECTION = "direction";
	public static final String ARROW_LOCATION = "arrowLocation";
	public static final String EMPTY_TEXT_BACKGROUND_COLOR = "emptyTextBackgroundColor";

	public ActionSheetSchema() {
		super(MODEL_TYPE);
	}

	/**
	 * Unlike the no-argument form, this ties the new element to the given repository.
	 */
	public ActionSheetSchema(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getDescription() {
		return stringValue(DESCRIPTION);
	}

	/** The button titles; null while none were set. */
	public String[] getButtons() {
		return stringArrayValue(BUTTONS);
	}

	public boolean isShowDescription() {
		return booleanValue(SHOW_DESCRIPTION);
	}

	public int getDirection() {
		return intValue(DIRECTION);
	}

	public int getArrowLocation() {
		return intValue(ARROW_LOCATION);
	}

	/** The background colour of empty text as 0xRRGGBB. */
	public int getEmptyTextBackgroundColor() {
		return intValue(EMPTY_TEXT_BACKGROUND_COLOR);
	}
}
