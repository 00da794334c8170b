/*
 * A TagCollection for a single story whose constructors only forward to the superclass. Adding and
 * removing a tag delegate to the meta-model element methods, and their boolean results are
 * returned unchanged.
 */
package icons;

/**
 * The tags applied to a user story (the "userStoryTags" property kept by AbstractUserStory).
 */
public class UserStoryTagCollection extends TagCollection {

	public UserStoryTagCollection() {
	}

	public UserStoryTagCollection(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public UserStoryTagCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	/**
	 * The same as the loading constructor above, except that no composite flag is passed.
	 */
	public UserStoryTagCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	/** Tags the story with the tag; a tag already there is not added again. */
	public boolean addTag(ModelElement2 tag) {
		return addMetaModelElement(tag);
	}

	/**
	 * Returns whatever removeMetaModelElement reports for the tag.
	 */
	public boolean removeTag(ModelElement2 tag) {
		return removeMetaModelElement(tag);
	}
}
