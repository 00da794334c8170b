/*
 * One shared factory, reachable only through INSTANCE, set up through its superclass with both
 * flags false.
 */
package icons;

/**
 * Makes references from the tasifier member property, which refers to one element.
 */
public class TasifierMemberReferenceSource extends PropertyReferenceFactory {

	public static final TasifierMemberReferenceSource INSTANCE = new TasifierMemberReferenceSource();

	private TasifierMemberReferenceSource() {
		super(false, false);
	}
}
