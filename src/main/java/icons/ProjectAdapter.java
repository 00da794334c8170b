package icons;

/**
 * Receives the events of a project. Each method does nothing here; a listener overrides the
 * events it wants.
 */
public class ProjectAdapter implements ProjectListener {

	/** The project was opened (created or loaded). */
	public void onProjectOpened(Project project) {
	}

	/** The model of the project changed. */
	public void onProjectChanged(Project project) {
	}

	/** The project has unsaved changes now. */
	public void onProjectDirty(Project project) {
	}

	/** The project has no unsaved changes now. */
	public void onProjectClean(Project project) {
	}

	public void onProjectRenamed(Project project) {
	}

	public void onProjectSaved(Project project) {
	}

	/** The project is about to close. */
	public void onProjectClosing(Project project) {
	}

	/** The project was closed. */
	public void projectClosed(Project project) {
	}

	public void onModelLoaded(Project project) {
	}

	public void onModelSaved(Project project) {
	}

	public void onModelClosed(Project project) {
	}
}
