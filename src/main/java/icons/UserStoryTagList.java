/*
 * Holds tags as model elements and implements TagContainer by delegating add, remove and lookup by
 * name to the list's meta-model element methods. getTags is the only method that builds new
 * objects.
 */
package icons;

/**
 * A list of user story tags: the tags the project defines (UeXcelerInfo.getTagList) or the tags of a
 * story or diagram.
 */
public class UserStoryTagList extends ModelElementList implements TagContainer {

	public UserStoryTagList() {
	}

	public UserStoryTagList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public UserStoryTagList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	/**
	 * A loading constructor like the one above, but with no composite flag.
	 */
	public UserStoryTagList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public boolean addTag(ModelElement2 tag) {
		return addMetaModelElement(tag);
	}

	public boolean removeTag(ModelElement2 tag) {
		return removeMetaModelElement(tag);
	}

	/** The tag of the name, or null. */
	public ModelElement2 getTag(String name) {
		return getMetaModelElementByName(name);
	}

	/** The tags, each seen through the plug-in API's tag view. */
	public UserStoryTag[] getTags() {
		// Sizes the array from the current count and wraps the element at each index. For example,
		// three tags give three new UserStoryTag objects, and a fresh set is built on every call.
		UserStoryTag[] result = new UserStoryTag[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new UserStoryTag(getMetaModelElementAt(i));
		}
		return result;
	}
}
