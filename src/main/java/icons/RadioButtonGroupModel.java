/*
 * Wraps a wireframe radio button group element whose state lives in named model properties, read
 * and written through the WireframeWidgetElement helpers under the constants declared here. The
 * radio buttons are kept as a composite collection under INSTANCES, which getInstances creates or
 * converts on demand. The selected button is referred to by its id rather than by reference, so it
 * is a plain string property beside the integer line spacing and colour.
 */
package icons;

/**
 * A wireframe radio button group (model type "WFAndroidRadioButton"): its radio buttons (the
 * "instances" it owns), the id of the selected one, the line spacing and the background colour
 * of empty text (the model defaults until set).
 */
public class RadioButtonGroupModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidRadioButton";
	public static final String INSTANCES = "instances";
	public static final String SELECTED_INSTANCE = "selectedInstance";
	public static final String LINE_SPACING = "lineSpacing";
	public static final String EMPTY_TEXT_BACKGROUND_COLOR = "emptyTextBackgroundColor";

	public RadioButtonGroupModel() {
		super(MODEL_TYPE);
	}

	public RadioButtonGroupModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * The radio buttons; null when there are none yet, unless create is set (then an empty
	 * collection is made and kept).
	 */
	public RadioButtonInstanceCollection getInstances(boolean create) {
		ElementCollection value = getModelPropertyAsCompositeMetaModelElementCollection(INSTANCES, false);
		// Already the typed collection: it is returned as is, so callers edit the stored list
		// directly.
		if (value instanceof RadioButtonInstanceCollection) {
			return (RadioButtonInstanceCollection) value;
		}
		// Nothing stored and no creation asked: the property is left absent.
		if (value == null && !create) {
			return null;
		}
		// A stored collection of another class is copied into a RadioButtonInstanceCollection,
		// which is marked composite, and the copy replaces it under INSTANCES, so later calls take
		// the first branch.
		RadioButtonInstanceCollection instances = value == null ? new RadioButtonInstanceCollection()
				: new RadioButtonInstanceCollection(value);
		setCollection(INSTANCES, instances);
		return instances;
	}

	/** Replaces the radio buttons (null removes them all). */
	public void setInstances(RadioButtonInstanceCollection instances) {
		setCollection(INSTANCES, instances);
	}

	/** The id of the selected radio button; null when none is selected. */
	public String getSelectedInstanceId() {
		return stringValue(SELECTED_INSTANCE);
	}

	public void setSelectedInstanceId(String id) {
		setModelPropertyAsString(SELECTED_INSTANCE, id);
	}

	public int getLineSpacing() {
		// Read through intValue, so an unset property yields whatever default the model gives.
		return intValue(LINE_SPACING);
	}

	public void setLineSpacing(int lineSpacing) {
		setModelPropertyAsInt(LINE_SPACING, lineSpacing);
	}

	/** The background colour of empty text as 0xRRGGBB. */
	public int getEmptyTextBackgroundColorRgb() {
		return intValue(EMPTY_TEXT_BACKGROUND_COLOR);
	}

	public void setEmptyTextBackgroundColorRgb(int rgb) {
		setModelPropertyAsInt(EMPTY_TEXT_BACKGROUND_COLOR, rgb);
	}
}
