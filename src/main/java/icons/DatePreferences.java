/*
 * Reads and writes the date and time patterns in the settings file under "date.pattern" and
 * "time.pattern", with the defaults passed as fallbacks. getDateFormat and getTimeFormat return
 * the same values as the pattern getters.
 */
package icons;

/**
 * How dates and times are written (SimpleDateFormat patterns), part of the user's preferences.
 */
public class DatePreferences extends SettingsStore {
	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";
	public static final String DEFAULT_TIME_PATTERN = "HH:mm:ss";

	protected DatePreferences(String fileName) {
		super(fileName);
	}

	public String getDatePattern() {
		return getString("date.pattern", DEFAULT_DATE_PATTERN);
	}

	public void setDatePattern(String pattern) {
		setString("date.pattern", pattern);
	}

	public String getTimePattern() {
		return getString("time.pattern", DEFAULT_TIME_PATTERN);
	}

	public void setTimePattern(String pattern) {
		setString("time.pattern", pattern);
	}

	public String getDateFormat() {
		return getDatePattern();
	}

	public String getTimeFormat() {
		return getTimePattern();
	}

	/** Date and time together. */
	public String getPattern() {
		// With the defaults this gives "yyyy-MM-dd HH:mm:ss", the same form DateEditor parses.
		return getDatePattern() + " " + getTimePattern();
	}
}
