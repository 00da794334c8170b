/*
 * Property holding a single value that is a String, a model element or null. The typed getters
 * tell the kinds apart by instance tests. setValueFromObject is the only way to set the value, and
 * it reports whether anything changed.
 */
package icons;

/**
 * A property whose value is either a text or a model element (e.g. a type given by name or by
 * an element of the model), kept by the property itself.
 */
public class TextModelProperty extends ModelProperty {
	/** The kind of this property: text or element, outside the kinds of {@link ModelProperty}. */
	public static final int TYPE_TEXT_OR_ELEMENT = 9;

	/**
	 * Holds a String, a ModelElement2 or null, because setValueFromObject rejects every other
	 * type.
	 */
	private Object value;

	public TextModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable) {
		super(owner, name, readableName, modifiable);
	}

	public int getPropertyType() {
		// Returns the same kind whichever value is held, even when the value is unset.
		return TYPE_TEXT_OR_ELEMENT;
	}

	/** Whether the value is a model element rather than a text. */
	public boolean isMetaModelElement() {
		return value instanceof ModelElement2;
	}

	/** The element value; null when the value is a text or unset. */
	public ModelElement2 getMetaModelElementValue() {
		return value instanceof ModelElement2 ? (ModelElement2) value : null;
	}

	/** The text value; null when the value is an element or unset. */
	public String getTextValue() {
		return value instanceof String ? (String) value : null;
	}

	public Object getValueAsObject() {
		return value;
	}

	/** Takes a text, a model element or null; false for other values or when unchanged. */
	public boolean setValueFromObject(Object value) {
		// Other types are rejected before any comparison, so an Integer leaves the value as it was
		// and returns false.
		if (value != null && !(value instanceof String) && !(value instanceof ModelElement2)) {
			return false;
		}
		// Equal values are not stored again: setting the same string twice gives true and then
		// false, which tells the caller nothing changed.
		if (value == null ? this.value == null : value.equals(this.value)) {
			return false;
		}
		this.value = value;
		return true;
	}
}
