/*
 * Holds the nickname set names in a list with every access synchronized on the instance. Callers
 * can share one list across threads and work on snapshots from toArray.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the nickname sets a model has (each a set of other names for its elements, e.g. in
 * another language), in the order they were made. The real names ("Realname") are not one of
 * them.
 */
public class NicknameList {
	private final List<String> names = new ArrayList<String>();

	/** Adds the name unless it is there already or is the real names; whether it was added. */
	public synchronized boolean add(String name) {
		// Refuses null, the reserved real-name set and names already present, so the list stays
		// free of duplicates.
		if (name == null || ModelRepository.REAL_NAME_NICKNAME.equals(name) || names.contains(name)) {
			return false;
		}
		return names.add(name);
	}

	public synchronized boolean remove(String name) {
		return names.remove(name);
	}

	public synchronized boolean contains(String name) {
		return names.contains(name);
	}

	public synchronized int size() {
		return names.size();
	}

	public synchronized String[] toArray() {
		// The array is a copy made under the lock, so later changes do not affect it.
		return names.toArray(new String[names.size()]);
	}

	/** Same as toArray. */
	public String[] getNames() {
		// Not synchronized itself, but it takes the lock through toArray.
		return toArray();
	}
}
