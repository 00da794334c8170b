/*
 * Gives MetaModelElementList a term-typed view: the constructors pass straight through, add
 * accepts only terms, and getElements copies the current elements into a TermElement array.
 */
package icons;

/**
 * A list of references to glossary terms (e.g. the terms of a Zachman cell).
 */
public class TermList extends MetaModelElementList {

	public TermList() {
	}

	public TermList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public TermList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public TermList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public boolean add(TermElement term) {
		return addMetaModelElement(term);
	}

	public TermElement[] getElements() {
		TermElement[] result = new TermElement[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			// The cast throws ClassCastException for any element that is not a TermElement, for
			// example one added through the untyped superclass methods.
			result[i] = (TermElement) getMetaModelElementAt(i);
		}
		return result;
	}

}
