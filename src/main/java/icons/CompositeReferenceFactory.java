/*
 * A single shared instance, built with the same superclass flags (true, true) as
 * CompositeCollectionReferencedByFactory.
 */
package icons;

/**
 * Makes references from a property holding a collection of elements the owner is composed of.
 */
public class CompositeReferenceFactory extends PropertyReferenceFactory {

	public static final CompositeReferenceFactory INSTANCE = new CompositeReferenceFactory();

	private CompositeReferenceFactory() {
		super(true, true);
	}
}
