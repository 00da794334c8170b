/*
 * Keys each entry by its name in an insertion-ordered map, so lookups go by name and toArray
 * returns the entries in the order they were first added.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The {@link TemplateEntry}s an export collected, one per type name, in the order found.
 */
public class TemplateRegistry {

	private final Map<String, TemplateEntry> entries = new LinkedHashMap<String, TemplateEntry>();

	/** Adds the entry; an entry of the same name is replaced. */
	public void add(TemplateEntry entry) {
		// Adding a name that is already present keeps that name's first position in the
		// LinkedHashMap; only the stored entry changes.
		entries.put(entry.getName(), entry);
	}

	/** The entry of the type name, or null. */
	public TemplateEntry findEntry(String name) {
		return entries.get(name);
	}

	/** Same as {@link #findEntry(String)}. */
	public TemplateEntry findTemplate(String name) {
		return findEntry(name);
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	public TemplateEntry[] toArray() {
		return entries.values().toArray(new TemplateEntry[entries.size()]);
	}
}
