/*
 * Reads a device frame's starting orientation, navigation type and keyboard visibility from the
 * model properties stored under DeviceStatePart's keys; the no-argument constructor, unlike the
 * other, is given no model type here.
 */
package icons;

/**
 * Model element of a device frame: the values a {@link DeviceStatePart} starts from, stored under
 * its keys (orientation, navigation type, keyboard visibility); unset, they are the
 * {@link DeviceState} defaults (portrait, no navigation, no keyboard).
 */
public class DeviceStateModel extends ModelElement {

	public DeviceStateModel() {
	}

	public DeviceStateModel(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public int getDefaultOrientation() {
		return getModelPropertyAsInt(DeviceStatePart.ORIENTATION_KEY);
	}

	public int getDefaultNavigationType() {
		return getModelPropertyAsInt(DeviceStatePart.NAVIGATION_TYPE_KEY);
	}

	public boolean isDefaultKeyboardVisible() {
		return getModelPropertyAsBoolean(DeviceStatePart.KEYBOARD_VISIBLE_KEY);
	}
}
