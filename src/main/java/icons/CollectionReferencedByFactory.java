/*
 * Exposes one shared instance; the private constructor blocks others and fixes the parent's two
 * flags as for CollectionReferenceFactory.
 */
package icons;

/**
 * Makes references from a property referring to a collection of elements.
 */
public class CollectionReferencedByFactory extends PropertyReferenceFactory {

	public static final CollectionReferencedByFactory INSTANCE = new CollectionReferencedByFactory();

	private CollectionReferencedByFactory() {
		super(false, true);
	}
}
