/*
 * Gives a rule-typed view of the base meta-model element list. add stores a rule through the
 * shared element list, getElements copies the entries into a fresh Rule array in list order, and
 * iterator walks the same list. The loading constructor hands the unresolved ids straight to the
 * base class.
 */
package icons;

/**
 * A list of references to rules (e.g. the rules of a Zachman cell or of a decision table).
 */
public class RuleList extends MetaModelElementList {

	public RuleList() {
	}

	public RuleList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public RuleList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public boolean add(Rule rule) {
		return addMetaModelElement(rule);
	}

	/** The rules, in order. */
	public Rule[] getElements() {
		// A new array is built on each call, so callers may change it without touching the list;
		// an empty list gives a zero-length array.
		Rule[] result = new Rule[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			// Each entry is cast to Rule; an entry of any other type would throw
			// ClassCastException here.
			result[i] = (Rule) getMetaModelElementAt(i);
		}
		return result;
	}


	/** Iterates the rules, in order. */
	public java.util.Iterator iterator() {
		return metaModelElementIterator();
	}
}
