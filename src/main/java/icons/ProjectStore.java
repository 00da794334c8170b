/*
 * Single shared entry point that finds the current IDE project through ProjectLocator and
 * delegates saving to AppState's project saver. It also holds the last save options it was given.
 */
package icons;

/**
 * Saves the open model into the model file of the current IDE project (see AppState.ProjectSaver
 * and ProjectLocator), and keeps the save options it was last given.
 */
public class ProjectStore {
	private static final ProjectStore instance = new ProjectStore();

	private byte options;

	public static ProjectStore getInstance() {
		return instance;
	}

	/** The IDE project the modelling actions work on, or null. */
	public com.intellij.openapi.project.Project getCurrentProject() {
		// Delegates to ProjectLocator each time, so the result follows whichever project is
		// current at the moment of the call.
		return ProjectLocator.getInstance().getCurrentProject();
	}

	public void save(com.intellij.openapi.project.Project ideProject) {
		AppState.getInstance().getProjectSaver().save(ideProject);
	}

	/**
	 * Synchronized, so that a write from any thread is seen by readers that also lock this
	 * instance.
	 */
	public synchronized void setOptions(byte options) {
		this.options = options;
	}
}
