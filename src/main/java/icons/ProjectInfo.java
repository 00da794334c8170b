/*
 * Takes the active IDE integration from AppContext3 once, when the ProjectInfo is constructed.
 */
package icons;

/**
 * What a model repository knows about the project it belongs to: the IDE host it was opened in
 * (none when the program runs on its own).
 */
public class ProjectInfo {
	private final AppContext3.Integration integration;

	/** Records the IDE integration that is active when the project's repository is opened. */
	public ProjectInfo() {
		// Fixed at construction, so a later change of integration in AppContext3 is not reflected.
		this.integration = AppContext3.getInstance().getIntegration();
	}

	/** The IDE host the project was opened in; null when the program runs on its own. */
	public AppContext3.Integration getIntegration() {
		return integration;
	}
}
