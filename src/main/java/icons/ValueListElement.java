/*
 * Exposes the valueList property as a ValueList, creating or replacing it lazily, so callers
 * always get that list type, even when the stored collection is of another type.
 */
package icons;

/**
 * An element that owns a list of values (its "valueList" property), such as the choices of an
 * enumerated property; readers merge names into the list.
 */
public class ValueListElement extends ModelElement {
	public static final String VALUE_LIST_PROPERTY = "valueList";

	public ValueListElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** The list of values, made (empty) on first use. */
	public ValueList getValueList() {
		ElementCollection current = getModelPropertyAsCompositeMetaModelElementCollection(VALUE_LIST_PROPERTY, false);
		if (current instanceof ValueList) {
			return (ValueList) current;
		}
		ValueList list = new ValueList();
		// A stored collection of another type has its elements copied into the new list before
		// that list replaces it, so values already read are kept.
		if (current != null) {
			for (ModelElement2 value : current.toMetaModelElementArray()) {
				list.addMetaModelElement(value);
			}
		}
		setCollection(VALUE_LIST_PROPERTY, list);
		return list;
	}
}
