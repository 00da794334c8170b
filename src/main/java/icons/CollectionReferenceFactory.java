/*
 * Exposes one shared instance; the private constructor blocks others and fixes the parent's two
 * flags.
 */
package icons;

/**
 * Makes references from a property referring to a collection of elements.
 */
public class CollectionReferenceFactory extends PropertyReferenceFactory {

	public static final CollectionReferenceFactory INSTANCE = new CollectionReferenceFactory();

	private CollectionReferenceFactory() {
		super(false, true);
	}
}
