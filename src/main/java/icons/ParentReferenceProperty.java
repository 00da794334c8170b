/*
 * Defines the owner reference as an element-kind reference property, passing the name and accepted
 * types to the base constructor.
 */
package icons;

/**
 * The reference from an element to the element that owns it (exported by the tree, not as an id
 * column).
 */
public class ParentReferenceProperty extends ReferenceProperty {

	public ParentReferenceProperty(ModelElement2 owner, String name, String[] acceptedTypes) {
		super(owner, name, KIND_ELEMENT, acceptedTypes);
	}
}
