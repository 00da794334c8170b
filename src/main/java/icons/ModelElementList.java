/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * ModelElementCollection, covering empty, sized, owner-based and session-loaded lists.
 */
package icons;

/**
 * A list of model elements held by a property; the typed lists of the model extend it.
 */
public class ModelElementList extends ModelElementCollection {

	public ModelElementList() {
	}

	public ModelElementList(int capacity) {
		super(capacity);
	}

	public ModelElementList(ListOwner source) {
		super(source);
	}

	public ModelElementList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	/**
	 * This form omits the composite flag and leaves that choice to the superclass constructor.
	 */
	public ModelElementList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
