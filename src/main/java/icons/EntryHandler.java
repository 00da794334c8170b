/*
 * Two callbacks that report single string entries being added or removed.
 */
package icons;

/**
 * Takes entries (strings) added to or removed from a list it looks after.
 */
public interface EntryHandler {
	void addEntry(String entry);

	void removeEntry(String entry);
}
