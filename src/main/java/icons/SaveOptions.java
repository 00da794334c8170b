/*
 * Reads the save settings from the user preferences under the "save." key prefix and exposes the
 * group's mode as the current option.
 */
package icons;

import v.SettingsGroup;

/**
 * The user's save options (the preference keys starting with "save."); the current one is the
 * group's mode.
 */
public class SaveOptions extends SettingsGroup {

	private SaveOptions() {
		super(UserPreferences.getInstance(), "save.");
	}

	public static SaveOptions getInstance() {
		// Each call builds a new group over the same preferences rather than returning a shared
		// instance.
		return new SaveOptions();
	}

	public byte getCurrent() {
		return getMode();
	}
}
