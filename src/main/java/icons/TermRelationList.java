/*
 * Gives ModelElementList a relation-typed view whose constructors pass straight to the superclass;
 * getElements copies the elements, in list order, into a new TermRelation array sized to the
 * current count.
 */
package icons;

/**
 * The relations of a glossary term to its related terms, in order.
 */
public class TermRelationList extends ModelElementList {

	public TermRelationList() {
	}

	public TermRelationList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public TermRelationList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public TermRelationList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public TermRelation[] getElements() {
		TermRelation[] result = new TermRelation[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			// Throws ClassCastException if an element is not a TermRelation.
			result[i] = (TermRelation) getMetaModelElementAt(i);
		}
		return result;
	}
}
