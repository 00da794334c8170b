/*
 * Reads and writes typed values in a SettingsStore under one key prefix: every accessor joins the
 * prefix to its key and goes through the store's string values, converting them on the way.
 * Booleans and ints are kept as their text and lists as one value joined with line breaks.
 * Subclasses add their own keys through the protected accessors, beside the "modified" and "mode"
 * keys kept here.
 */
package v;

import icons.SettingsStore;

/**
 * A group of settings kept under one key prefix of a settings file. The group remembers whether
 * the user changed it from its defaults (the modified flag) and the mode it works in.
 */
public class SettingsGroup {
    private final SettingsStore store;
    private final String prefix;

    public SettingsGroup(SettingsStore store, String prefix) {
        this.store = store;
        // Ensures exactly one dot before each key: "views" and "views." both give "views.", so the
        // key "mode" becomes "views.mode".
        this.prefix = prefix.endsWith(".") ? prefix : prefix + ".";
    }

    public SettingsStore getStore() {
        return store;
    }

    /** Whether the user changed the group from its defaults. */
    public boolean isModified() {
        return getBoolean("modified", false);
    }

    public void setModified(boolean modified) {
        setBoolean("modified", modified);
    }

    public byte getMode() {
        // The cast keeps only the low eight bits of the stored int, so a stored 300 reads back as
        // 44.
        return (byte) getInt("mode", 0);
    }

    public void setMode(byte mode) {
        setInt("mode", mode);
    }

    protected String getString(String key, String defaultValue) {
        String value = store.getValue(prefix + key);
        return value != null ? value : defaultValue;
    }

    protected void setString(String key, String value) {
        store.setValue(prefix + key, value);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        String value = store.getValue(prefix + key);
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }

    protected void setBoolean(String key, boolean value) {
        setString(key, String.valueOf(value));
    }

    protected int getInt(String key, int defaultValue) {
        String value = store.getValue(prefix + key);
        if (value != null) {
            try {
                // Surrounding spaces are trimmed, so " 12 " reads as 12; text that is not an int,
                // such as "abc", gives the default.
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    protected void setInt(String key, int value) {
        setString(key, String.valueOf(value));
    }

    /** A list kept as one value, a line each; null when none is kept. */
    protected String[] getStrings(String key) {
        String value = store.getValue(prefix + key);
        if (value == null) {
            return null;
        }
        // An empty value reads back as an empty array, which matches what setStrings writes for
        // one; the -1 limit keeps trailing empty lines.
        return value.length() == 0 ? new String[0] : value.split("\n", -1);
    }

    protected void setStrings(String key, String[] values) {
        setString(key, values == null ? null : String.join("\n", values));
    }
}
