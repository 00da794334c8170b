/*
 * Wraps an application context and hands out one TaskManagerPanel at a time, built from the
 * context's project and the teamwork session's server session. The panel is cached and rebuilt
 * only when the project changes. The window accessors return this same object, so refresh is
 * reached through getMainWindow().getProjectBrowserPane().
 */
package icons;

/**
 * The teamwork side of a main window as the task pool links use it (see TaskPoolManager, its
 * owner's application): the open project, the task manager of the open project on the server
 * session, and the window whose project browsers show the task pools.
 */
public class TaskPoolApplication {
	private final AppContext4 context;
	private TaskManagerPanel taskManager;

	public TaskPoolApplication(AppContext4 context) {
		this.context = context;
	}

	public Project getProject() {
		return context.getProject();
	}

	/**
	 * The task manager of the open project on the server session, made the first time it is asked
	 * for a project and session; null without a session or a project.
	 */
	public synchronized TaskManagerPanel getTaskManager() {
		ServerSession session = TeamworkSession.getInstance().getServerSession();
		Project project = getProject();
		if (session == null || project == null) {
			return null;
		}
		// Compares projects by identity. If a second project is opened, its first request builds a
		// new panel, and the panel of the earlier project is dropped.
		if (taskManager == null || taskManager.getProject() != project) {
			taskManager = new TaskManagerPanel(project, session, new WorkspaceTaskActions(context));
		}
		return taskManager;
	}

	/** The window side: its project browsers (see getProjectBrowserPane). */
	public TaskPoolApplication getMainWindow() {
		// Both accessors return this object, which acts as the window and its browser pane.
		return this;
	}

	public TaskPoolApplication getProjectBrowserPane() {
		return this;
	}

	/** Shows the project again in every open project browser, in the view each shows (else its default view). */
	public void refresh(Project project) {
		ProjectBrowser[] browsers = ProjectBrowser.getInstances();
		// A null array from getInstances means there are no browsers, and the loop then does
		// nothing.
		for (int i = 0; browsers != null && i < browsers.length; i++) {
			String scope = browsers[i].getCurrentTabName();
			browsers[i].openViewOn(scope != null ? scope : ProjectBrowser.defaultView(project), project);
		}
	}
}
