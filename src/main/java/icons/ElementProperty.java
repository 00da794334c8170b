/*
 * Reads and writes a property whose value is another model element, kept on the owner through its
 * meta model element accessors. Every write passes through setValueFromObject. It refuses values
 * that are not model elements, or whose model type is not accepted, before asking the owner to
 * store them.
 */
package icons;

/**
 * A property that refers to another model element; the element's model type must be one of the
 * accepted types (all types when none are given).
 */
public class ElementProperty extends ModelProperty implements MetaElementHolder {

	private final String[] acceptedTypes;

	public ElementProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes) {
		super(owner, name, readableName, modifiable);
		this.acceptedTypes = acceptedTypes;
	}

	public String[] getAcceptedTypes() {
		return acceptedTypes;
	}

	/** Same as {@link #getAcceptedTypes()}: the model types a menu offers for the property. */
	public String[] getAllowModelTypes() {
		return acceptedTypes;
	}

	public boolean accepts(ModelElement2 element) {
		// A null element is always accepted, so the type list never blocks clearing the value. A
		// null or empty list accepts every type.
		if (element == null || acceptedTypes == null || acceptedTypes.length == 0) {
			return true;
		}
		for (String type : acceptedTypes) {
			// Compares the element's model type exactly: with accepted types {"Class"}, an element
			// of type "Actor" is refused.
			if (type.equals(element.getModelType())) {
				return true;
			}
		}
		return false;
	}

	public int getPropertyType() {
		return TYPE_ELEMENT;
	}

	public ModelElement2 getValue() {
		return getModelPropertyOwner().getModelPropertyAsMetaModelElement(getName());
	}

	public Object getValueAsObject() {
		return getValue();
	}

	/** Same as {@link #getValue()}. */
	public ModelElement2 getMetaModelElementValue() {
		return getValue();
	}

	public boolean setValueFromObject(Object value) {
		// Anything other than null or a model element is refused without touching the owner.
		if (value != null && !(value instanceof ModelElement2)) {
			return false;
		}
		ModelElement2 element = (ModelElement2) value;
		// The result is false when the type is refused or when the owner's setter reports false.
		return accepts(element) && getModelPropertyOwner().setModelPropertyAsMetaModelElement(getName(), element);
	}

	/** Sets the element (null clears it); false when its type is not accepted. */
	public boolean setValue(ModelElement2 element) {
		return setValueFromObject(element);
	}

	public String getValueAsString() {
		ModelElement2 value = getValue();
		// The value as text is the element's nickname; it is null when no element is set.
		return value == null ? null : value.getNickname();
	}
}
