/*
 * Keeps use counts in a map of maps, by model type and then by stereotype name, with inner maps
 * made on first use. recordStereotype adds one per call, and getUseCount returns 0 for an unknown
 * type or name. Both methods synchronize on the tracker, so counts stay consistent across threads.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, per model type, how often each stereotype was applied in one repository, so the
 * stereotype menus can keep the ones in use when they are trimmed (see StereotypeSupport).
 */
public class StereotypeTracker {
	private final Map<String, Map<String, Integer>> counts = new HashMap<String, Map<String, Integer>>();

	public synchronized void recordStereotype(String modelType, String stereotype) {
		Map<String, Integer> byName = counts.get(modelType);
		if (byName == null) {
			byName = new HashMap<String, Integer>();
			counts.put(modelType, byName);
		}
		Integer count = byName.get(stereotype);
		// The first record stores 1 and each later call adds one, so three calls give 3.
		byName.put(stereotype, count == null ? 1 : count + 1);
	}

	/** How often the stereotype was applied to elements of the type; 0 when never. */
	public synchronized int getUseCount(String modelType, String stereotype) {
		Map<String, Integer> byName = counts.get(modelType);
		Integer count = byName == null ? null : byName.get(stereotype);
		return count == null ? 0 : count;
	}
}
