/*
 * Static helpers that treat a list of strings as an ordered set.
 */
package icons;

import java.util.List;

/**
 * Adds entries to and removes them from a list of entries: each entry is held once, and a
 * missing list or entry changes nothing.
 */
public final class EntryHelper {
	private EntryHelper() {
	}

	/** Adds the entry at the end of the list unless it holds it already. */
	public static void addEntry(List<String> entries, String entry) {
		// contains compares with equals, so a string equal to one already present is not added
		// again; the check scans the whole list.
		if (entries != null && entry != null && !entries.contains(entry)) {
			entries.add(entry);
		}
	}

	/** Removes the entry from the list. */
	public static void removeEntry(List<String> entries, String entry) {
		if (entries != null && entry != null) {
			// Removes only the first equal entry; addEntry keeps at most one of each anyway.
			entries.remove(entry);
		}
	}
}
