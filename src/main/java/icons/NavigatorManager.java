/*
 * Holds a project, a session and the task actions; only the task actions are used, to open
 * diagrams.
 */
package icons;

/**
 * Opens the diagrams that the workspace navigates to, through the workspace's task actions
 * (which also give the diagram's window a title and bounds when asked).
 */
public class NavigatorManager {
	private final Project project;
	private final ServerSession viewContext;
	private final TaskActions taskActions;

	public NavigatorManager(Project project, ServerSession viewContext, TaskActions taskActions) {
		this.project = project;
		this.viewContext = viewContext;
		this.taskActions = taskActions;
	}

	public Project getProject() {
		return project;
	}

	public ServerSession getViewContext() {
		return viewContext;
	}

	/** Opens the diagram in its window as it is. */
	public void navigateTo(DiagramElement3 diagram) {
		// Every argument after the diagram is passed as null, so openDiagram gets no extra
		// settings.
		taskActions.openDiagram(diagram, null, null, null, null, null);
	}
}
