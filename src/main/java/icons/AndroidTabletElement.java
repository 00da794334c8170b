/*
 * Stores the tablet frame's orientation, navigation bar type and keyboard flag as model properties
 * keyed by the constants.
 */
package icons;

/**
 * An Android tablet frame of a wireframe: its orientation (0 portrait, 1 landscape), navigation
 * bar type and whether the on-screen keyboard shows.
 */
public class AndroidTabletElement extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidTablet";
	public static final String ORIENTATION = "orientation";
	public static final String NAVIGATION_TYPE = "navigationType";
	public static final String KEYBOARD_VISIBLE = "keyboardVisible";

	public AndroidTabletElement() {
		super(MODEL_TYPE);
	}

	public AndroidTabletElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getOrientation() {
		return intValue(ORIENTATION);
	}

	public void setOrientation(int value) {
		// Any int is accepted and stored as it is, not just the two orientations.
		setModelPropertyAsInt(ORIENTATION, value);
	}

	public int getNavigationType() {
		return intValue(NAVIGATION_TYPE);
	}

	/**
	 * The navigation type is likewise a plain int, and this class gives its values no meaning.
	 */
	public void setNavigationType(int value) {
		setModelPropertyAsInt(NAVIGATION_TYPE, value);
	}

	public boolean isKeyboardVisible() {
		return booleanValue(KEYBOARD_VISIBLE);
	}

	public void setKeyboardVisible(boolean value) {
		setModelPropertyAsBoolean(KEYBOARD_VISIBLE, value);
	}
}
