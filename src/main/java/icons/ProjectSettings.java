package icons;

/**
 * The settings a project keeps for its tools, read from the state saved with the project.
 */
public class ProjectSettings {
	private static final String DEFAULT_COMPANY = "company";

	private final Project project;

	public ProjectSettings(Project project) {
		this.project = project;
	}

	/** The company named in generated documents; "" when the project names none. */
	public String getDefaultCompany() {
		java.util.Properties state = project.getStoredState();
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
}
