/*
 * One shared instance, passing false and true to PropertyReferenceFactory; the private constructor
 * allows no others.
 */
package icons;

/**
 * Makes references from a property referring to a collection of elements.
 */
public class MultiReferenceFactory extends PropertyReferenceFactory {

	public static final MultiReferenceFactory INSTANCE = new MultiReferenceFactory();

	private MultiReferenceFactory() {
		super(false, true);
	}
}
