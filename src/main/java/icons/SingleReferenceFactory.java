/*
 * Single shared PropertyReferenceFactory built with the flags true and false.
 */
package icons;

/**
 * Makes references from a property holding one element the owner is composed of.
 */
public class SingleReferenceFactory extends PropertyReferenceFactory {

	public static final SingleReferenceFactory INSTANCE = new SingleReferenceFactory();

	/**
	 * Private, so INSTANCE is the only object of this class.
	 */
	private SingleReferenceFactory() {
		super(true, false);
	}
}
