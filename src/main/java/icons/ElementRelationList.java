package icons;

/**
 * The scenarios (step containers) of a user story.
 */
public class ElementRelationList extends ModelElementList {

	public ElementRelationList() {
	}

	public ElementRelationList(ListOwner source) {
		super(source);
	}

	public ElementRelationList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ElementRelationList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
