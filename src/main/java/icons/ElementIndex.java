/*
 * Looks up stored element records through a Transaction. The store is fixed at construction, and
 * every find queries it afresh.
 */
package icons;

/**
 * Looks up the stored records of a project's model elements by element id.
 */
public class ElementIndex {

	private final Transaction store;

	public ElementIndex(Transaction store) {
		this.store = store;
	}

	/** The stored record of the element with the id, or null when there is none. */
	public ElementRecord find(String id) {
		// A null id returns null without touching the store.
		return id == null ? null : store.getElements().findRecord(id);
	}
}
