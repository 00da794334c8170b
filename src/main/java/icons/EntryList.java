/*
 * A thin wrapper over an ArrayList that allows duplicates and null items.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** Items kept in the order they were added. */
public class EntryList {
	private final List<Object> items = new ArrayList<Object>();

	public void add(Object item) {
		items.add(item);
	}

	public boolean remove(Object item) {
		// Removes only the first equal item and reports whether one was found.
		return items.remove(item);
	}

	/** The items in order; empty when there are none. */
	public Object[] getItems() {
		// Returns a new array, so changing it does not change the list.
		return items.toArray();
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public void clear() {
		items.clear();
	}
}
