/*
 * Singleton over a "sync" child node of the user preferences for this package. Each getter reads
 * the store afresh and each setter writes straight through, so no value is cached here.
 */
package icons;

import java.util.prefs.Preferences;

/**
 * The user's code synchronization settings, kept in his preferences: whether model and code are
 * synchronized automatically as either changes, and the mode in which an update runs (the
 * synchronizer's mode code; 0, the default, merges the changes into the model).
 */
public final class SyncSettings
{
	private static final String AUTO_SYNC_KEY = "autoSync";
	private static final String SYNC_MODE_KEY = "syncMode";

	private static final SyncSettings INSTANCE = new SyncSettings(Preferences.userNodeForPackage(SyncSettings.class).node("sync"));

	private final Preferences preferences;

	private SyncSettings(Preferences preferences)
	{
		this.preferences = preferences;
	}

	public static SyncSettings getInstance()
	{
		return INSTANCE;
	}

	public boolean isAutoSyncEnabled()
	{
		// Off until the user turns it on.
		return preferences.getBoolean(AUTO_SYNC_KEY, false);
	}

	public void setAutoSyncEnabled(boolean enabled)
	{
		preferences.putBoolean(AUTO_SYNC_KEY, enabled);
	}

	public int getSyncMode()
	{
		// An unset mode reads as 0, and the setter accepts any int without checking it.
		return preferences.getInt(SYNC_MODE_KEY, 0);
	}

	public void setSyncMode(int mode)
	{
		preferences.putInt(SYNC_MODE_KEY, mode);
	}
}
