/*
 * Reads the tool settings saved with a project from its stored Properties. apply copies the
 * numeric ones onto the project, and settings that are absent or invalid leave the project's
 * current values untouched.
 */
package icons;

/**
 * The settings a project keeps for its tools, read from the state saved with the project.
 */
public class ProjectSettings {
	/**
	 * Key of the company name in the stored state.
	 */
	private static final String DEFAULT_COMPANY = "company";

	private final Project project;

	public ProjectSettings(Project project) {
		this.project = project;
	}

	/** The company named in generated documents; "" when the project names none. */
	public String getDefaultCompany() {
		java.util.Properties state = project.getStoredState();
		// A project with no stored state, or one without the key, gives the empty string rather
		// than null.
		String company = state != null ? state.getProperty(DEFAULT_COMPANY) : null;
		return company != null ? company : "";
	}

	/**
	 * The notation of imported texts as a number (see {@link Project#getNotationType()}): 1 when
	 * a text names the element too.
	 */
	public int getNotation() {
		return project.getNotationType();
	}

	/**
	 * Puts the settings saved with the project in force on it: the text format ("textFormat", 1
	 * for formatted texts), the notation ("notationType") and the documentation mode
	 * ("documentationMode", 1 for HTML). A setting not saved, or not a number, leaves the
	 * project's value as it is.
	 */
	public void apply() {
		java.util.Properties state = project.getStoredState();
		if (state == null) {
			return;
		}
		// Each setting is checked on its own, so one bad value does not stop the others from being
		// applied.
		int textFormat = number(state, "textFormat");
		if (textFormat >= 0) {
			// The number becomes a char code; for example, the stored text "1" sets text format 1.
			project.setTextFormat((char) textFormat);
		}
		int notation = number(state, "notationType");
		if (notation >= 0) {
			project.setNotationType((char) notation);
		}
		int documentation = number(state, "documentationMode");
		if (documentation >= 0) {
			// The documentation mode is passed as an int, unlike the other two, which are cast to
			// char.
			project.setDocumentationMode(documentation);
		}
	}

	/** The saved setting as a number 0 or more; -1 when it is not saved or not such a number. */
	private static int number(java.util.Properties state, String key) {
		String value = state.getProperty(key);
		try {
			// The value is trimmed before parsing, so " 2 " gives 2, and Math.max turns negative
			// values such as "-5" into -1 so that they count as not saved.
			return value == null ? -1 : Math.max(-1, Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
