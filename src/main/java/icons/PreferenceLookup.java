/*
 * Builds dotted preference keys and keeps no state; the constructor is private, so the class is
 * never instantiated.
 */
package icons;

/**
 * Names the preferences of a group: the key a preference is stored under is its group and name
 * joined by a dot ("presentationOption.blockDisplayOptions"). Menu items that set a
 * presentation option are tagged with this key.
 */
final class PreferenceLookup {

	private PreferenceLookup() {
	}

	/** The key of the preference; a null or empty group gives the name alone. */
	static String get(String group, String name) {
		// get(null, "x") and get("", "x") both give "x"; a null name with a group gives
		// "group.null".
		if (group == null || group.length() == 0) {
			return name;
		}
		return group + "." + name;
	}
}
