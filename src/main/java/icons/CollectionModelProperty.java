/*
 * Routes every value access through the owner's composite-collection accessors instead of the
 * plain collection ones, and reports the composite property type.
 */
package icons;

/**
 * A property holding a collection of elements that its owner is composed of. It carries the
 * information needed to bring back the elements deleted from the collection.
 */
public class CollectionModelProperty extends CollectionProperty {

	/**
	 * Null when built with the five-argument constructor.
	 */
	private final UndeleteInfo undeleteInfo;

	public CollectionModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes) {
		this(owner, name, readableName, modifiable, acceptedTypes, null);
	}

	public CollectionModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes, UndeleteInfo undeleteInfo) {
		super(owner, name, readableName, modifiable, acceptedTypes);
		this.undeleteInfo = undeleteInfo;
	}

	public UndeleteInfo getUndeleteInfo() {
		return undeleteInfo;
	}

	public int getPropertyType() {
		return TYPE_COMPOSITE_COLLECTION;
	}

	public ElementCollection getValue() {
		// Passes true so an empty collection is created when missing; the inherited
		// getValue(boolean) reaches this method too when create is set.
		return getModelPropertyOwner().getModelPropertyAsCompositeMetaModelElementCollection(getName(), true);
	}

	public Object getValueAsObject() {
		// Passes false, so the result is null when the owner holds no collection.
		return getModelPropertyOwner().getModelPropertyAsCompositeMetaModelElementCollection(getName(), false);
	}

	public boolean setValueFromObject(Object value) {
		// Reuses the parent's conversion, so arrays and single elements are accepted here too.
		return getModelPropertyOwner().setModelPropertyAsCompositeMetaModelElementCollection(getName(), toCollection(value));
	}
}
