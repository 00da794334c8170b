/*
 * Keeps one nullable RegistryEntry: callers test it with isEmpty, swap it with replaceEntry and
 * check it with refresh, which may drop a stale entry.
 */
package icons;

/**
 * Holds the current principal entry (the model the application works on). While it is empty the
 * application may not proceed with model work.
 */
public class EntryRegistry {
	private RegistryEntry entry;

	public boolean isEmpty() {
		return entry == null;
	}

	public RegistryEntry getEntry() {
		return entry;
	}

	/** Sets the entry (null empties the registry) and returns the one it replaces. */
	public RegistryEntry replaceEntry(RegistryEntry entry) {
		RegistryEntry old = this.entry;
		this.entry = entry;
		return old;
	}

	/**
	 * Checks the entry against the element it refers to. A stale entry (its element no longer
	 * matches it) is dropped when doSave is set, else only reported. Returns whether a valid
	 * entry remains.
	 */
	public boolean refresh(boolean doSave) {
		if (entry == null) {
			return false;
		}
		// An entry without an element counts as valid. With doSave false, a stale entry stays held
		// but refresh still returns false.
		boolean valid = entry.getElement() == null || entry.matches(entry.getElement());
		if (!valid && doSave) {
			entry = null;
		}
		return valid;
	}
}
