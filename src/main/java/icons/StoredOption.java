/*
 * Reads and writes one boolean under a fixed key on every call and keeps no copy, so the store
 * always holds the current value. isEnabled passes the default to the store's getBoolean.
 */
package icons;

/** An on/off option kept under its key in a settings store. */
public class StoredOption {
	private final SettingsStore store;
	private final String key;
	private final boolean defaultValue;

	public StoredOption(SettingsStore store, String key, boolean defaultValue) {
		this.store = store;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public boolean isEnabled() {
		return store.getBoolean(key, defaultValue);
	}

	public void setEnabled(boolean enabled) {
		store.setBoolean(key, enabled);
	}
}
