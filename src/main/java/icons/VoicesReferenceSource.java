/*
 * A single shared PropertyReferenceFactory, built with two true flags whose meaning lies in that
 * class.
 */
package icons;

/**
 * Makes references from the voices property, which holds a collection of elements the owner is composed of.
 */
public class VoicesReferenceSource extends PropertyReferenceFactory {

	public static final VoicesReferenceSource INSTANCE = new VoicesReferenceSource();

	private VoicesReferenceSource() {
		super(true, true);
	}
}
