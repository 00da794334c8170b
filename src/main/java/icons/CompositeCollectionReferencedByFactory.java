/*
 * A single shared instance reached through INSTANCE; the private constructor passes true and true
 * to the superclass, as CompositeReferenceFactory also does.
 */
package icons;

/**
 * Makes references from a property holding a collection of elements the owner is composed of.
 */
public class CompositeCollectionReferencedByFactory extends PropertyReferenceFactory {

	public static final CompositeCollectionReferencedByFactory INSTANCE = new CompositeCollectionReferencedByFactory();

	private CompositeCollectionReferencedByFactory() {
		super(true, true);
	}
}
