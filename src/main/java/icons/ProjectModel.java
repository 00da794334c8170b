/*
 * Interface the model views use to reach a project's model, diagrams, file and id; its default
 * methods build further answers from those getters. getProjectRegistry, getStereotypeRoot and
 * needsLoading go through getProject or getModelRepository. getCurrent reads the application-wide
 * AppState, and scheduleUpdate defers a change notice to the Swing event thread.
 */
package icons;

import java.io.File;

/**
 * A project as the model views see it: its model, its diagrams, its file and its id.
 * {@link Project} is the implementation.
 */
public interface ProjectModel extends ElementContext, ItemProvider, ProjectHost {

	Project getProject();

	ModelRepository getModelRepository();

	DiagramProject getDiagramProject();

	File getFile();

	String getProjectId();

	/** The project's references to other projects; made if none yet and create is true. */
	default ProjectRegistry getProjectRegistry(boolean create) {
		return getProject().getRegistry(create);
	}

	/** Where the project's stereotypes are kept: its model repository. */
	default ModelRepository getStereotypeRoot() {
		return getModelRepository();
	}

	/** Whether the project has a file whose model was not read yet: it is not open. */
	default boolean needsLoading() {
		Project project = getProject();
		// No project gives false; a project that is already open, or one without a file, also
		// gives false.
		return project != null && !project.isOpened() && getFile() != null;
	}

	/** The project model a view of the project stands for: the project itself. */
	default ProjectModel getDelegate() {
		return this;
	}

	/** The project open in the application, or null. */
	static ProjectModel getCurrent() {
		return AppState.getInstance().getProject();
	}

	/**
	 * Has the views of the element brought up to date, later on the event thread: the element's
	 * listeners hear an "update" change. The part (the part of the element that changed, or null
	 * for the whole element) is not passed on: listeners read the element again as a whole.
	 */
	default void scheduleUpdate(final ModelElement2 element, final Object part) {
		if (element == null) {
			return;
		}
		// invokeLater queues the notice, so it runs on the event thread after the current event,
		// even when this is called from that thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				element.firePropertyChanged("update");
			}
		});
	}
}
