/*
 * Static helper that passes the model type, the property and the int value unchanged to
 * EnumLabels.getKey.
 */
package icons;

/** The message keys of the states of model elements (see EnumLabels). */
public final class StateNames {

	private StateNames() {
	}

	/** The message key of the value of the model type's state property (e.g. "Closed"). */
	public static String keyFor(String modelType, String property, int value) {
		return EnumLabels.getKey(modelType, property, value);
	}
}
