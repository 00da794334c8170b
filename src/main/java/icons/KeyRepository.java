/*
 * Keeps a live list of licence keys and a snapshot list: save copies the live list into the
 * snapshot and reload copies it back, so changes since the last save can be undone. Every method
 * that touches the lists synchronizes on the repository, and every query returns a new array, so
 * callers cannot change the live list through it. Filtered queries walk the keys in the order they
 * were added and ask each LicenseKey about itself.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The licence keys installed on this machine. A key gets here only through an activation the
 * licence server accepted; the format of key files is not part of this code, so the keys are
 * kept for the session: save records the keys as they are, reload goes back to what was saved.
 */
public class KeyRepository {

	/**
	 * The live keys in the order added; contains and remove compare with LicenseKey.equals.
	 */
	private final List<LicenseKey> keys = new ArrayList<LicenseKey>();

	/**
	 * Snapshot taken by save; it is empty until save is first called, so a reload before any save
	 * empties the key list.
	 */
	private final List<LicenseKey> saved = new ArrayList<LicenseKey>();

	/** Adds the key (a key already held is not added twice). */
	public synchronized void addKey(LicenseKey key) {
		// Null keys are ignored and an equal key is not added again, so the list works as an
		// ordered set.
		if (key != null && !keys.contains(key)) {
			keys.add(key);
		}
	}

	public synchronized void removeKey(LicenseKey key) {
		// An absent key is a no-op.
		keys.remove(key);
	}

	/** Same as removeKey. */
	public void remove(LicenseKey key) {
		removeKey(key);
	}

	/**
	 * Clears only the live list; the saved snapshot stays, so reload restores it.
	 */
	public synchronized void clear() {
		keys.clear();
	}

	/** Records the keys as they are now. */
	public synchronized void save() {
		// The snapshot holds the same key objects, not copies, so reload does not undo changes
		// made inside a key.
		saved.clear();
		saved.addAll(keys);
	}

	/** Goes back to the keys as last saved. */
	public synchronized void reload() {
		keys.clear();
		keys.addAll(saved);
	}

	/** All keys, in the order they were added. */
	public synchronized LicenseKey[] getKeys() {
		return keys.toArray(new LicenseKey[keys.size()]);
	}

	/** The keys; with includeExpired false only those that have not expired. */
	public synchronized LicenseKey[] getKeys(boolean includeExpired) {
		List<LicenseKey> result = new ArrayList<LicenseKey>();
		for (LicenseKey key : keys) {
			// With includeExpired true this gives the same keys as getKeys().
			if (includeExpired || !key.isExpired()) {
				result.add(key);
			}
		}
		return result.toArray(new LicenseKey[result.size()]);
	}

	/** Same as getKeys(). */
	public LicenseKey[] getAllKeys() {
		return getKeys();
	}

	/** The keys that are valid now. */
	public synchronized LicenseKey[] getActiveKeys() {
		List<LicenseKey> result = new ArrayList<LicenseKey>();
		for (LicenseKey key : keys) {
			if (key.isValid()) {
				result.add(key);
			}
		}
		return result.toArray(new LicenseKey[result.size()]);
	}

	/** The keys checked with a licence server (they have a server address). */
	public synchronized LicenseKey[] getServiceKeys() {
		List<LicenseKey> result = new ArrayList<LicenseKey>();
		for (LicenseKey key : keys) {
			if (key.getServerUrl() != null) {
				result.add(key);
			}
		}
		return result.toArray(new LicenseKey[result.size()]);
	}

	/** The floating keys borrowed from their server. */
	public synchronized LicenseKey[] getExportedKeys() {
		List<LicenseKey> result = new ArrayList<LicenseKey>();
		for (LicenseKey key : keys) {
			if (key.isFloatingExported()) {
				result.add(key);
			}
		}
		return result.toArray(new LicenseKey[result.size()]);
	}

	/**
	 * The first key for the product's edition that supports the version and has not expired by
	 * the date (a key that never expires counts); with validOnly true the key must also be valid.
	 */
	public synchronized LicenseKey findKey(String product, String version, long date, boolean validOnly) {
		for (LicenseKey key : keys) {
			// A null product matches nothing. An expiry time of 0 means the key never expires; a
			// key that expires exactly at date is excluded, because the test is strictly greater.
			if (product != null && EditionTable.sameEdition(product, key.getProductName())
					&& key.supportsVersion(version)
					&& (key.getExpiryTime() == 0 || key.getExpiryTime() > date)
					&& (!validOnly || key.isValid())) {
				return key;
			}
		}
		return null;
	}
}
