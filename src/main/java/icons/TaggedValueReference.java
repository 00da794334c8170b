/*
 * A property reference whose owner is the element that holds the tagged values, returned again as
 * the referenced element.
 */
package icons;

/**
 * A reference made to a tagged value container by the element whose tagged values it holds
 * (e.g. a requirement's "taggedValues").
 */
public class TaggedValueReference extends PropertyReference {

	public TaggedValueReference(ModelElement2 owner, String propertyName) {
		super(owner, propertyName, true, false);
	}

	/** The element the tagged values belong to. */
	public ModelElement2 getReferencedElement() {
		return getOwner();
	}
}
