/*
 * Wraps the model element of one specification view row and reads values from it by name. Property
 * values come through getModelPropertyByName and can pass through a ValueConverter. Tagged values
 * are read from the element's taggedValues child.
 */
package icons;

/**
 * A row of a specification view: the model element it lists and the values of its properties and
 * tagged values, as the view's columns read them.
 */
public class CellRow {
	private final ModelElement2 element;

	public CellRow(ModelElement2 element) {
		this.element = element;
	}

	/** The element the row lists. */
	public ModelElement2 getElement() {
		return element;
	}

	/**
	 * The value of the element's property of the name (an element collection as an element
	 * array), given to the converter when there is one; null when the element lacks the property.
	 */
	public Object getValue(String name, ValueConverter converter) {
		// A null element or a missing property gives a null value without an error, and the
		// converter still receives that null.
		ModelProperty property = element == null ? null : element.getModelPropertyByName(name);
		Object value = property == null ? null : property.getValueAsObject();
		if (value instanceof ElementCollection) {
			// A collection is turned into an array of elements, so the converter and the cell get
			// an array rather than the collection.
			value = ((ElementCollection) value).toMetaModelElementArray();
		}
		return converter == null ? value : converter.convert(name, value);
	}

	/** The text of the element's tagged value of the name; null when it has none. */
	public String getTaggedValue(String tag) {
		ModelElement2 container = element == null ? null : element.getModelPropertyAsCompositeMetaModelElement("taggedValues"); //$NON-NLS-1$
		ModelElement2 value = container == null ? null : container.getChildByName("TaggedValue", tag); //$NON-NLS-1$
		// A child that is not a TaggedValue also gives null.
		return value instanceof TaggedValue ? ((TaggedValue) value).getValue() : null;
	}
}
