package icons;

/**
 * A property holding any object (a model element, a value or a settings object), kept by the
 * property itself.
 */
public class ObjectProperty extends ModelProperty {

	private Object value;

	public ObjectProperty(ModelElement2 owner, String name, String readableName, boolean modifiable) {
		super(owner, name, readableName, modifiable);
	}

	public int getPropertyType() {
		return value instanceof ModelElement2 ? TYPE_ELEMENT : TYPE_STRING;
	}

	public Object getValueAsObject() {
		return value;
	}

	/** Stores the value; false when it is unchanged. */
	public boolean setValueFromObject(Object value) {
		if (value == null ? this.value == null : value.equals(this.value)) {
			return false;
		}
		this.value = value;
		return true;
	}
}
