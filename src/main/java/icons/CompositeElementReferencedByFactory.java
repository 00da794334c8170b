/*
 * A single shared instance; unlike the collection factories, it passes false as the second
 * superclass flag.
 */
package icons;

/**
 * Makes references from a property holding one element the owner is composed of.
 */
public class CompositeElementReferencedByFactory extends PropertyReferenceFactory {

	public static final CompositeElementReferencedByFactory INSTANCE = new CompositeElementReferencedByFactory();

	private CompositeElementReferencedByFactory() {
		super(true, false);
	}
}
