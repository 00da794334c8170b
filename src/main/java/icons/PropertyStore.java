/*
 * Keys the entries by their name field in a LinkedHashMap, which provides both the insertion order
 * and the replacement rule.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The name/value entries of an {@link ElementProperties}, kept in the order they were added; an
 * entry added under a name already present replaces the earlier one.
 */
public class PropertyStore {
	/** The object whose properties these are. */
	private final Object owner;

	private final Map<String, PropertyEntry> entries = new LinkedHashMap<String, PropertyEntry>();

	public PropertyStore(Object owner) {
		this.owner = owner;
	}

	public void add(PropertyEntry entry) {
		// A replaced name keeps its first place. Adding a, b, then a new a leaves the order a, b,
		// with the new a.
		entries.put(entry.name, entry);
	}

	/** The entry with the given name, or null. */
	public PropertyEntry get(String name) {
		return entries.get(name);
	}

	public PropertyEntry[] getAll() {
		// Returns a new array in insertion order; changing it does not change the store.
		return entries.values().toArray(new PropertyEntry[entries.size()]);
	}

	public boolean hasEntries() {
		return !entries.isEmpty();
	}

	public void clear() {
		entries.clear();
	}
}
