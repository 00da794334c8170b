package icons;

/**
 * Makes references from a property holding a collection of elements the owner is composed of.
 */
public class ReferenceFactory extends PropertyReferenceFactory {

	public static final ReferenceFactory INSTANCE = new ReferenceFactory();

	private ReferenceFactory() {
		super(true, true);
	}
}
