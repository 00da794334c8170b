/*
 * Reads and writes three user preferences whose keys share one prefix, for example
 * "requirement.id.digits". Nothing is cached, so each getter returns the current preference.
 */
package icons;

/**
 * The ID format given to new requirements (prefix, number of digits with -1 for not fixed,
 * suffix), kept in the user's preferences.
 */
public class RequirementIdSettings {
    private static final String KEY = "requirement.id.";

    private final UserPreferences preferences;

    public RequirementIdSettings(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public String getPrefix() {
        // Defaults when never set: an empty prefix and suffix, and -1 for the digits.
        return preferences.getString(KEY + "prefix", "");
    }

    public void setPrefix(String prefix) {
        preferences.setString(KEY + "prefix", prefix);
    }

    public int getDigits() {
        return preferences.getInt(KEY + "digits", -1);
    }

    public void setDigits(int digits) {
        preferences.setInt(KEY + "digits", digits);
    }

    public String getSuffix() {
        return preferences.getString(KEY + "suffix", "");
    }

    public void setSuffix(String suffix) {
        preferences.setString(KEY + "suffix", suffix);
    }
}
