/*
 * Reads and writes the owner's composite element through the owner's composite accessors, under
 * this property's name. getValue fetches the element and getElement unwraps it to its model
 * element. setValueFromObject rejects values of the wrong class before consulting accepts.
 */
package icons;

/**
 * A property holding an element that its owner is composed of (deleted with the owner).
 */
public class CompositeElementProperty extends ElementProperty {

	private final boolean createOnDemand;

	public CompositeElementProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes, boolean createOnDemand) {
		super(owner, name, readableName, modifiable, acceptedTypes);
		this.createOnDemand = createOnDemand;
	}

	public boolean isCreateOnDemand() {
		return createOnDemand;
	}

	public int getPropertyType() {
		return TYPE_COMPOSITE_ELEMENT;
	}

	public ModelElement2 getValue() {
		return getModelPropertyOwner().getModelPropertyAsCompositeMetaModelElement(getName());
	}

	/** The element held (as the model element itself), or null. */
	public ModelElement getElement() {
		ModelElement2 value = getValue();
		return value == null ? null : value.getMetaModelElement();
	}

	public boolean setValueFromObject(Object value) {
		// Null passes this check and is handed on to accepts and the owner's setter; any other
		// value that is not a ModelElement2 yields false and changes nothing.
		if (value != null && !(value instanceof ModelElement2)) {
			return false;
		}
		ModelElement2 element = (ModelElement2) value;
		return accepts(element) && getModelPropertyOwner().setModelPropertyAsCompositeMetaModelElement(getName(), element);
	}
}
