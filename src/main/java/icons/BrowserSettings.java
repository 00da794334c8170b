/*
 * Stores the chosen command trimmed, with null stored as empty, and reads empty back as null. For
 * example, " /opt/web/run " is kept as "/opt/web/run", and "  " reads back as null.
 */
package icons;

/**
 * The browser the user chose to open web pages with (the command of a program; empty or null
 * for the system's browser), kept in the user's preferences.
 */
public class BrowserSettings {

	public static final String KEY = "preferences.defaultBrowser";

	private BrowserSettings() {
	}

	public static void setDefaultBrowser(String command) {
		AppContext2.getInstance().getPreferences().setValue(KEY, command == null ? "" : command.trim());
	}

	/** The chosen browser's command; null for the system's browser. */
	public static String getDefaultBrowser() {
		String value = AppContext2.getInstance().getPreferences().getValue(KEY);
		return value == null || value.length() == 0 ? null : value;
	}
}
