/*
 * Tracks project events. Opening a project moves the model listener from the previously seen
 * diagram project to the new one, and every event updates the window title.
 */
package icons;

/**
 * Keeps the workspace on the open project: when a project is opened the workspace's diagram
 * list listener moves to its diagram project, and the window title follows the project's name
 * and unsaved state.
 */
class WorkspaceProjectListener implements ProjectListener {
	private final WorkspaceController controller;
	/** The diagram project the model listener was moved to last (null before the first move). */
	private DiagramProject diagramProject;

	WorkspaceProjectListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void onProjectOpened(Project project) {
		// The previous diagram project is passed before the next line overwrites the field; on the
		// first open it is null.
		controller.moveModelListener(project, diagramProject);
		diagramProject = project.getDiagramProject();
		controller.updateTitle();
	}

	public void onProjectRenamed(Project project) {
		controller.updateTitle();
	}

	public void onProjectStateChanged(Project project) {
		controller.updateTitle();
	}
}
