/*
 * Exposes a single shared instance; the private constructor sets both PropertyReferenceFactory
 * flags to true.
 */
package icons;

/**
 * Makes references from a property holding a collection of elements the owner is composed of.
 */
public class ReferencedByFactory extends PropertyReferenceFactory {

	public static final ReferencedByFactory INSTANCE = new ReferencedByFactory();

	private ReferencedByFactory() {
		super(true, true);
	}
}
