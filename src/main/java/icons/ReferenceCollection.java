/*
 * An element list that holds references. Its constructors pass straight to ModelElementList, and
 * its one add method refuses null and duplicates.
 */
package icons;

/**
 * The references (files, links, elements) attached to an element.
 */
public class ReferenceCollection extends ModelElementList {

	public ReferenceCollection() {
	}

	public ReferenceCollection(ListOwner source) {
		super(source);
	}

	public ReferenceCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ReferenceCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	/** Adds the reference unless the collection holds it already; true when it was added. */
	public boolean addReference(ReferenceElement reference) {
		// Duplicates are judged by containsMetaModelElement, so adding the same reference twice
		// leaves one copy and returns false the second time.
		if (reference == null || containsMetaModelElement(reference)) {
			return false;
		}
		return addMetaModelElement(reference);
	}
}
