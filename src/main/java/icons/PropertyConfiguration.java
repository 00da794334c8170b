/*
 * Pairs a property name with an optional label for a property sheet editor.
 */
package icons;

/**
 * Which property of an element an editor in a property sheet edits, and the label it shows.
 */
public class PropertyConfiguration {
	private final String propertyName;
	private final String displayName;

	public PropertyConfiguration(String propertyName, String displayName) {
		this.propertyName = propertyName;
		this.displayName = displayName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	/** The label text; the property name when none was given. */
	public String getDisplayName() {
		// The label falls back to the property name, so a configuration built with ("name", null)
		// shows "name".
		return displayName != null ? displayName : propertyName;
	}
}
