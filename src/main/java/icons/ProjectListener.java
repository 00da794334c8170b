package icons;

/**
 * Hears the events of a project (see Project.addListener). Each event does nothing unless the
 * listener overrides it; a change of the model or of the unsaved state also reaches
 * {@link #onProjectStateChanged}, and a closed project {@link #onProjectClosed}.
 * {@link ProjectAdapter} is the plain implementation.
 */
public interface ProjectListener {

	/** The project was opened (created or loaded). */
	default void onProjectOpened(Project project) {
	}

	/** The model of the project changed. */
	default void onProjectChanged(Project project) {
		onProjectStateChanged(project);
	}

	/** The project has unsaved changes now. */
	default void onProjectDirty(Project project) {
		onProjectStateChanged(project);
	}

	/** The project has no unsaved changes now. */
	default void onProjectClean(Project project) {
		onProjectStateChanged(project);
	}

	default void onProjectRenamed(Project project) {
	}

	default void onProjectSaved(Project project) {
	}

	/** The project is about to close. */
	default void onProjectClosing(Project project) {
	}

	/** The project was closed. */
	default void projectClosed(Project project) {
		onProjectClosed(project);
	}

	/** Same event as projectClosed. */
	default void onProjectClosed(Project project) {
	}

	default void onModelLoaded(Project project) {
	}

	default void onModelSaved(Project project) {
	}

	default void onModelClosed(Project project) {
	}

	/** The model or the unsaved state of the project changed. */
	default void onProjectStateChanged(Project project) {
	}
}
