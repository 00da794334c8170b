/*
 * Reads a device frame's orientation, keyboard visibility, navigation bar and toolbar type from
 * properties stored under IPad's keys, using the base class's intValue and booleanValue.
 */
package icons;

/**
 * The model element of an iOS device frame of a wireframe (model type "WFIPad", and "WFIPhone"
 * for the phone, which has the same properties): its orientation, whether the keyboard shows,
 * its navigation bar and its toolbar type (the model defaults until set).
 */
public class IPadSchema extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIPad";
	public static final String PHONE_MODEL_TYPE = "WFIPhone";

	public IPadSchema() {
		super(MODEL_TYPE);
	}

	public IPadSchema(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** A device frame of the given model type (MODEL_TYPE or PHONE_MODEL_TYPE). */
	public IPadSchema(String modelType, ModelRepository repository) {
		// Used for the phone with PHONE_MODEL_TYPE; the other two constructors always give
		// MODEL_TYPE.
		super(modelType, repository);
	}

	public int getOrientation() {
		return intValue(IPad.ORIENTATION_KEY);
	}

	public boolean isKeyboardVisible() {
		return booleanValue(IPad.KEYBOARD_VISIBLE_KEY);
	}

	public int getNavigationBar() {
		return intValue(IPad.NAVIGATION_BAR_KEY);
	}

	public int getToolbarType() {
		return intValue(IPad.TOOLBAR_TYPE_KEY);
	}
}
