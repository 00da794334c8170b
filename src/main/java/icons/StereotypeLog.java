/*
 * Application-wide record of the stereotype names applied lately, kept per model type with the
 * latest first. Both methods are synchronized on the single instance, which guards the map and its
 * lists.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The stereotypes applied lately in the application, per model type, the latest first; each
 * type keeps at most LIMIT names.
 */
public final class StereotypeLog {
	public static final StereotypeLog INSTANCE = new StereotypeLog();

	static final int LIMIT = 20;

	/**
	 * Model type to its recent names; a type's list is made on its first record.
	 */
	private final Map<String, LinkedList<String>> recent = new HashMap<String, LinkedList<String>>();

	private StereotypeLog() {
	}

	public synchronized void record(String modelType, String stereotype) {
		LinkedList<String> names = recent.get(modelType);
		if (names == null) {
			names = new LinkedList<String>();
			recent.put(modelType, names);
		}
		// Recording a name again moves it to the front rather than repeating it: [b, a] and record
		// a gives [a, b].
		names.remove(stereotype);
		names.addFirst(stereotype);
		// Drops the oldest names, so once 21 distinct names are recorded for a type the first one
		// falls off.
		while (names.size() > LIMIT) {
			names.removeLast();
		}
	}

	/** The names applied lately to elements of the type, the latest first. */
	public synchronized List<String> getRecent(String modelType) {
		LinkedList<String> names = recent.get(modelType);
		// Returns a copy, so callers can't change the log and don't see later records; an unknown
		// type gives an empty list.
		return names == null ? new ArrayList<String>() : new ArrayList<String>(names);
	}
}
