package icons;

/**
 * The user story tags of a user story.
 */
public class TagCollection extends ModelElementList {

	public TagCollection() {
	}

	public TagCollection(ListOwner source) {
		super(source);
	}

	public TagCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public TagCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
