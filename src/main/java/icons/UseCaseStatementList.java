/*
 * A ModelElementList subtype for statements that adds nothing of its own. Each constructor passes
 * its arguments unchanged to the matching superclass constructor, including the load-time ones
 * that take a session and ids.
 */
package icons;

/**
 * The use case statements of a use case diagram model.
 */
public class UseCaseStatementList extends ModelElementList {

	public UseCaseStatementList() {
	}

	public UseCaseStatementList(ListOwner source) {
		super(source);
	}

	public UseCaseStatementList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public UseCaseStatementList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
