/*
 * Holds referenced model elements by reusing ModelElementList unchanged; every constructor hands
 * its arguments straight to the matching one there, including both load-session forms.
 */
package icons;

/**
 * A list of referenced model elements.
 */
public class MetaModelElementList extends ModelElementList {

	public MetaModelElementList() {
	}

	public MetaModelElementList(int capacity) {
		super(capacity);
	}

	public MetaModelElementList(ListOwner source) {
		super(source);
	}

	/**
	 * The load form with composite passes that flag on; the form below leaves it to the parent
	 * class's default.
	 */
	public MetaModelElementList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public MetaModelElementList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
