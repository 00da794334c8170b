/*
 * An undo step for the boolean "optionEnabled" of the diagram preferences, which are fetched from
 * the UserPreferences instance when the step is made.
 */
package icons;

/**
 * The undo step of the diagram option kept in the user's diagram preferences: it keeps the
 * option's value and puts it back on undo.
 */
class PreferenceChange extends SettingChange {

	PreferenceChange() {
		super(UserPreferences.getInstance().getDiagramPreferences(), "optionEnabled", boolean.class);
	}
}
