/*
 * A ModelElementList that types its entries as SubTerm. add goes through addMetaModelElement, and
 * getElements casts each stored entry back, so the list must hold only SubTerm objects or the cast
 * throws.
 */
package icons;

/**
 * The sub terms (aliases, other forms or sub terms) a glossary term owns, in order.
 */
public class SubTermList extends ModelElementList {

	public SubTermList() {
	}

	public SubTermList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public SubTermList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public SubTermList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public boolean add(SubTerm term) {
		return addMetaModelElement(term);
	}

	public SubTerm[] getElements() {
		// A new array is built on each call, sized by the current count, so an empty list gives an
		// empty array and never null.
		SubTerm[] result = new SubTerm[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (SubTerm) getMetaModelElementAt(i);
		}
		return result;
	}

	/** Same as getElements. */
	public SubTerm[] getTerms() {
		return getElements();
	}

	/** The diagram proxies of the sub terms, as the name checks compare them. */
	public DiagramElement[] toArray() {
		SubTerm[] terms = getElements();
		DiagramElement[] result = new DiagramElement[terms.length];
		for (int i = 0; i < terms.length; i++) {
			// Each proxy takes the position of its term, so toArray and getElements line up index
			// for index.
			result[i] = terms[i].getMetaModelProxy();
		}
		return result;
	}
}
