/*
 * A factory keeps its two flags from construction and stamps them on every reference it creates.
 * The constructor is protected, so other kinds come from subclasses or from code in the same
 * package.
 */
package icons;

/**
 * Makes the reference object that stands for a property of an element, for the elements the
 * property refers to (see {@link MetaModelId#addReferencedBy}). Each factory makes references of
 * one kind: to one element or to a collection, and owning the elements or not.
 */
public class PropertyReferenceFactory {

	/** References to a collection of elements the owner is composed of. */
	public static final PropertyReferenceFactory factory = new PropertyReferenceFactory(true, true);

	private final boolean composite;

	private final boolean collection;

	protected PropertyReferenceFactory(boolean composite, boolean collection) {
		this.composite = composite;
		this.collection = collection;
	}

	public PropertyReference create(ModelElement2 owner, String propertyName) {
		// A new reference on each call. Two calls with the same owner and name give distinct
		// objects that are still equal.
		return new PropertyReference(owner, propertyName, composite, collection);
	}

	public PropertyReference createReference(ModelElement2 owner, String propertyName) {
		return create(owner, propertyName);
	}
}
