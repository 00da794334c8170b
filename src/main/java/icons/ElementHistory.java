/*
 * Keeps one process-wide, most-recent-first list of selected model elements. It has only static
 * synchronized methods, so every caller shares the same list, and recording never interleaves with
 * reading.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The model elements selected last, most recent first, each once. The history keeps at most
 * {@link #MAX_SIZE} elements; the oldest are dropped.
 */
public final class ElementHistory {
	public static final int MAX_SIZE = 20;

	/**
	 * Static, so the history is shared by the whole program; it is only touched inside the
	 * synchronized methods.
	 */
	private static final LinkedList<ModelElement2> elements = new LinkedList<ModelElement2>();

	private ElementHistory() {
	}

	/** Puts the element at the front of the history; null is ignored. */
	public static synchronized void record(ModelElement2 element) {
		if (element == null) {
			return;
		}
		// Removing first keeps each element once; e.g. recording A, B, A leaves A, B.
		elements.remove(element);
		elements.addFirst(element);
		// Each call adds one element at most, so this loop drops at most one, the oldest.
		while (elements.size() > MAX_SIZE) {
			elements.removeLast();
		}
	}

	/** The elements of the history, most recent first. */
	public static synchronized List<ModelElement2> getElements() {
		// Returns a copy, so callers can iterate over it while other threads record.
		return new ArrayList<ModelElement2>(elements);
	}
}
