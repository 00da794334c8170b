/*
 * Numbers export ids by the count of model ids seen so far.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the elements of an XML export short ids ("e1", "e2", ...). One registry shared by several
 * exports gives an element the same id in each of them.
 */
public class IdRegistry {
	private final Map<String, String> ids = new HashMap<String, String>();

	/** The export id of the element with the given model id; null for a null id. */
	public synchronized String idFor(String modelId) {
		if (modelId == null) {
			return null;
		}
		String id = ids.get(modelId);
		if (id == null) {
			// Entries are never removed, so numbers run without gaps: the first new id gets "e1",
			// the next "e2", and repeats keep their id.
			id = "e" + (ids.size() + 1);
			ids.put(modelId, id);
		}
		return id;
	}
}
