/*
 * One shared factory that makes UserStoryReference objects instead of generic property references.
 */
package icons;

/**
 * Makes references from a property referring to a collection of user stories.
 */
public class UserStoryReferencedByFactory extends PropertyReferenceFactory {

	public static final UserStoryReferencedByFactory INSTANCE = new UserStoryReferencedByFactory();

	private UserStoryReferencedByFactory() {
		super(false, true);
	}

	/**
	 * Each call returns a new reference bound to the given owner and property name.
	 */
	@Override
	public PropertyReference create(ModelElement2 owner, String propertyName) {
		return new UserStoryReference(owner, propertyName);
	}
}
