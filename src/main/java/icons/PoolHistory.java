/*
 * Static, synchronized record of user-ID work during an import. Elements added without an ID go
 * into a pending list, and giving one an ID moves it out of that list into an insertion-ordered
 * map. Callers clear() at the start, record while importing, then read getPending() and
 * getAssigned(). Both getters return fresh copies, so callers can iterate them while recording
 * continues.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What an import did to user IDs: the added elements still waiting for an ID (to be numbered
 * once the import is done) and the IDs given to elements, in the order they came.
 */
public final class PoolHistory {

	/**
	 * Kept free of duplicates because record checks contains first, which is a linear scan on each
	 * add.
	 */
	private static final List<ModelElement2> PENDING = new ArrayList<ModelElement2>();

	private static final Map<ModelElement2, String> ASSIGNED = new LinkedHashMap<ModelElement2, String>();

	private PoolHistory() {
	}

	/** Notes an element that was added without an ID and has no pool yet. */
	public static synchronized void record(ModelElement2 element) {
		if (element != null && !PENDING.contains(element)) {
			PENDING.add(element);
		}
	}

	/** Notes the ID given to the element (null when it was cleared). */
	public static synchronized void record(ModelElement2 element, String userId) {
		if (element != null) {
			PENDING.remove(element);
			// Reassigning an element keeps its first position in the LinkedHashMap; a null ID is
			// stored as the value, not removed.
			ASSIGNED.put(element, userId);
		}
	}

	/** The elements still waiting for an ID. */
	public static synchronized ModelElement2[] getPending() {
		return PENDING.toArray(new ModelElement2[PENDING.size()]);
	}

	/** The IDs given, by element. */
	public static synchronized Map<ModelElement2, String> getAssigned() {
		return new LinkedHashMap<ModelElement2, String>(ASSIGNED);
	}

	/** Forgets everything noted (at the start of an import). */
	public static synchronized void clear() {
		PENDING.clear();
		ASSIGNED.clear();
	}
}
