/*
 * Identity is the owner, compared by ==, plus the property name. The composite and collection
 * flags travel with the reference but play no part in equals or hashCode. Several getters return
 * the owner or the name under different names, so a caller asking for the source, the referencing
 * element or the model element gets the same owner.
 */
package icons;

/**
 * Says that a property of an owner element refers to other elements. A referenced element keeps
 * the references made to it (see {@link MetaModelId#addReferencedBy}), so it can find who uses it.
 */
public class PropertyReference implements ReferenceEntry {

	private final ModelElement2 owner;

	private final String propertyName;

	private final boolean composite;

	private final boolean collection;

	/**
	 * Defaults to a single, non-composite reference.
	 */
	public PropertyReference(ModelElement2 owner, String propertyName) {
		this(owner, propertyName, false, false);
	}

	/**
	 * @param composite  the owner is composed of the referenced elements
	 * @param collection the property holds a collection, not a single element
	 */
	public PropertyReference(ModelElement2 owner, String propertyName, boolean composite, boolean collection) {
		this.owner = owner;
		this.propertyName = propertyName;
		this.composite = composite;
		this.collection = collection;
	}

	public boolean isComposite() {
		return composite;
	}

	public boolean isCollection() {
		return collection;
	}

	/** The element whose property refers. */
	public ModelElement2 getOwner() {
		return owner;
	}

	public ModelElement2 getReferencingElement() {
		return owner;
	}

	public ModelElement2 getSource() {
		return owner;
	}

	/** Same as {@link #getSource()}. */
	public ModelElement2 getSourceElement() {
		return owner;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getName() {
		return propertyName;
	}

	public ModelElement2 getModelElement() {
		return owner;
	}

	/** Returns the property of the owner that holds the reference. */
	public ModelProperty getModelProperty() {
		// Looked up by name on each call, so the result follows the owner's current properties.
		return owner.getModelPropertyByName(propertyName);
	}

	public boolean equals(Object object) {
		if (!(object instanceof PropertyReference)) {
			return false;
		}
		PropertyReference other = (PropertyReference) object;
		// Two references with the same owner and name are equal even when their composite or
		// collection flags differ.
		return owner == other.owner
				&& (propertyName == null ? other.propertyName == null : propertyName.equals(other.propertyName));
	}

	public int hashCode() {
		// Uses the identity hash to match the == test in equals, so equal references hash alike. A
		// null name adds 0.
		return System.identityHashCode(owner) * 31 + (propertyName == null ? 0 : propertyName.hashCode());
	}

	public String toString() {
		// Joins the owner's nickname and the property name with a dot, e.g. "Order.items".
		return owner.getNickname() + "." + propertyName;
	}
}
