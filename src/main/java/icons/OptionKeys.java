/*
 * Joins a group and an option name into one key; for example, "view" and "grid" give "view.grid".
 */
package icons;

/**
 * Keys of display options: an option's key within its group is "group.option".
 */
public final class OptionKeys {
	public static final char SEPARATOR = '.';

	private OptionKeys() {
	}

	public static String combine(String group, String option) {
		// A null or empty group yields the option alone.
		if (group == null || group.length() == 0) {
			return option;
		}
		return group + SEPARATOR + option;
	}
}
