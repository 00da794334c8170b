/*
 * Gives read-only access to saved project state. Each getter reads one key from the Properties and
 * returns null when that key is absent.
 */
package icons;

import java.util.Properties;

/**
 * The details a project states about itself (author, company, description), read from the state
 * saved with the project.
 */
public class ProjectDetails {

	private final Properties state;

	public ProjectDetails(Properties state) {
		this.state = state;
	}

	public String getAuthor() {
		return state.getProperty("author");
	}

	/** The company; the same entry as {@link ProjectSettings#getDefaultCompany()}. */
	public String getCompany() {
		return state.getProperty("company");
	}

	/** The project's description (HTML). */
	public String getDescription() {
		return state.getProperty("description");
	}
}
