/*
 * Reads typed properties with a fallback. A property stored on the element is returned as stored.
 * An unset one falls back to the ModelDefaults entry for this model type and name, converted to
 * the requested type, or to null, zero or false when no usable default exists.
 */
package icons;

/**
 * Base of the wireframe widget elements: a property that was never set reads as the default the
 * model type has in ModelDefaults.
 */
public abstract class WireframeWidgetElement extends ModelElement {

	protected WireframeWidgetElement(String modelType) {
		setModelType(modelType);
	}

	protected WireframeWidgetElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	private boolean isSet(String name) {
		// Calls the superclass lookup, so an override of getModelPropertyByName cannot change what
		// counts as set.
		return super.getModelPropertyByName(name) != null;
	}

	private Object defaultOf(String name) {
		return ModelDefaults.getDefault(getModelType(), name);
	}

	protected String stringValue(String name) {
		if (isSet(name)) {
			return getModelPropertyAsString(name);
		}
		Object value = defaultOf(name);
		return value == null ? null : String.valueOf(value);
	}

	protected int intValue(String name) {
		if (isSet(name)) {
			return getModelPropertyAsInt(name);
		}
		Object value = defaultOf(name);
		// A missing or non-numeric default gives 0; a default of 12.7 gives 12.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	protected boolean booleanValue(String name) {
		if (isSet(name)) {
			return getModelPropertyAsBoolean(name);
		}
		Object value = defaultOf(name);
		// Only a Boolean default of true gives true.
		return value instanceof Boolean && ((Boolean) value).booleanValue();
	}

	/** Doubles are stored as text (see ChangeSet.writeProperty). */
	protected double doubleValue(String name) {
		if (isSet(name)) {
			String text = getModelPropertyAsString(name);
			// Empty stored text reads as 0.
			return text == null || text.length() == 0 ? 0 : Double.parseDouble(text);
		}
		Object value = defaultOf(name);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	protected String[] stringArrayValue(String name) {
		// Arrays have no default: an unset property gives null.
		return isSet(name) ? getModelPropertyAsStringArray(name) : null;
	}
}
