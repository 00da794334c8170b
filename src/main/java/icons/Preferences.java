/*
 * Holds two voice flags in static fields and mirrors each change into a per-user java.util.prefs
 * node at once.
 */
package icons;

/**
 * Voice settings of the user, kept in the user's preference store: whether voices can be recorded
 * and whether the voice tool bar is shown. Changes are saved at once.
 */
public class Preferences {
	/**
	 * The node is chosen by this class's package, and stored values outlive the session.
	 */
	private static final java.util.prefs.Preferences STORE = java.util.prefs.Preferences.userNodeForPackage(Preferences.class);

	/** Voices can be recorded (the record command is offered). */
	public static boolean voiceEnabled = STORE.getBoolean("voiceEnabled", true);

	/** The voice tool bar is shown. */
	public static boolean voiceVisible = STORE.getBoolean("voiceVisible", true);

	private Preferences() {
	}

	public static void setVoiceEnabled(boolean enabled) {
		voiceEnabled = enabled;
		// The field is updated before the store, so readers in this session see the new value even
		// if the store is slow to save.
		STORE.putBoolean("voiceEnabled", enabled);
	}

	public static void setVoiceVisible(boolean visible) {
		voiceVisible = visible;
		STORE.putBoolean("voiceVisible", visible);
	}
}
