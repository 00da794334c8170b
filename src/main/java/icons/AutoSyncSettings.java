/*
 * A singleton facade that forwards reads and writes of the auto-sync flag to SyncSettings, so both
 * views always see the same value.
 */
package icons;

/**
 * Whether code and model are kept in sync automatically (a user preference, off by default), as
 * the older actions ask it; the preference itself is kept by SyncSettings.
 */
public class AutoSyncSettings {
	private static final AutoSyncSettings instance = new AutoSyncSettings();

	private AutoSyncSettings() {
	}

	public static AutoSyncSettings getInstance() {
		return instance;
	}

	public boolean isEnabled() {
		return SyncSettings.getInstance().isAutoSyncEnabled();
	}

	public void setEnabled(boolean enabled) {
		SyncSettings.getInstance().setAutoSyncEnabled(enabled);
	}
}
