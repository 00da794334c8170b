/*
 * A property whose value is another model element, holding no value of its own: every read and
 * write goes through the owner element under this property's name, either as an element or as text
 * that names one.
 */
package icons;

/**
 * A property whose value is a model element (e.g. a type or a base classifier); it can also be set
 * by the text that names the element.
 */
public class ModelValueProperty extends ModelProperty {

	public ModelValueProperty(ModelElement2 owner, String name, String readableName, boolean modifiable) {
		super(owner, name, readableName, modifiable);
	}

	public int getPropertyType() {
		return TYPE_ELEMENT;
	}

	public ModelElement2 getValue() {
		return getModelPropertyOwner().getModelPropertyAsMetaModelElement(getName());
	}

	public boolean setValue(ModelElement2 value) {
		return getModelPropertyOwner().setModelPropertyAsMetaModelElement(getName(), value);
	}

	/** Sets the value by the text that names it (e.g. a primitive type name). */
	public boolean setValue(String text) {
		return getModelPropertyOwner().setModelPropertyAsTextMetaModelElement(getName(), text);
	}

	public Object getValueAsObject() {
		return getValue();
	}

	public boolean setValueFromObject(Object value) {
		// Null and elements take the element setter, so null is passed on as null rather than
		// becoming the text "null"; any other object goes through String.valueOf, so an Integer 5
		// is set as the text "5".
		if (value == null || value instanceof ModelElement2) {
			return setValue((ModelElement2) value);
		}
		return setValue(String.valueOf(value));
	}
}
