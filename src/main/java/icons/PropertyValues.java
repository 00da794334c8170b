/*
 * Non-instantiable holder of one static lookup that hands the model type, property and numeric
 * value straight to EnumLabels.getLabel.
 */
package icons;

/**
 * Display text of enumerated property values for sheets and exports; the labels are those of
 * {@link EnumLabels}.
 */
public final class PropertyValues {

	private PropertyValues() {
	}

	/** The translated label of the value of a model type's property; the number when it has none. */
	public static String displayValue(String modelType, String property, int value) {
		return EnumLabels.getLabel(modelType, property, value);
	}
}
