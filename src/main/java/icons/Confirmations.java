/*
 * Keeps a user story's confirmations in a ModelElementList and gives it typed methods. Add and
 * remove go straight to the list and return what it reports. The array view reads the list by
 * index into a new array on each call.
 */
package icons;

/**
 * The confirmations (acceptance criteria) a user story owns, in order.
 */
public class Confirmations extends ModelElementList {

	public Confirmations() {
	}

	public Confirmations(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public Confirmations(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public Confirmations(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public boolean addConfirmation(Confirmation confirmation) {
		// Passes the element to the list unchanged; the list decides and reports whether it was
		// added.
		return addMetaModelElement(confirmation);
	}

	public boolean removeConfirmation(Confirmation confirmation) {
		return removeMetaModelElement(confirmation);
	}

	public Confirmation[] toConfirmationArray() {
		// The array is sized from the current count and filled by index, so it keeps the list's
		// order. Later changes to the list do not show in it.
		Confirmation[] result = new Confirmation[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			// Each element is cast, so an element of another type in the list makes this throw
			// ClassCastException.
			result[i] = (Confirmation) getMetaModelElementAt(i);
		}
		return result;
	}

	/** Same as toConfirmationArray. */
	public Confirmation[] getItems() {
		return toConfirmationArray();
	}
}
