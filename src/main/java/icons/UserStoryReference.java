/*
 * Reports the owner's meta model element as its source, and passes the same false and true flags
 * as the factories do.
 */
package icons;

/**
 * A reference made to user stories by a property of an element that lists them (e.g. the
 * "userStories" of a use case or of the story model); see {@link UserStoryReferencedByFactory}.
 */
public class UserStoryReference extends PropertyReference {

	public UserStoryReference(ModelElement2 owner, String propertyName) {
		super(owner, propertyName, false, true);
	}

	/** The element whose property lists the stories (as the model element itself), or null. */
	@Override
	public ModelElement getSource() {
		// A reference with no owner gives null here, without an exception.
		ModelElement2 owner = getOwner();
		return owner == null ? null : owner.getMetaModelElement();
	}
}
