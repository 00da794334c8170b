/*
 * Exposes one shared factory whose private constructor passes the same false and true flags to
 * PropertyReferenceFactory, so no other instance can be created.
 */
package icons;

/**
 * Makes references from a property referring to a collection of user stories.
 */
public class UserStoriesReferenceSource extends PropertyReferenceFactory {

	public static final UserStoriesReferenceSource INSTANCE = new UserStoriesReferenceSource();

	private UserStoriesReferenceSource() {
		super(false, true);
	}
}
