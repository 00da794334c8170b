/*
 * Creates the diagram window manager for a workspace. It makes a DesktopApplication named after
 * AppContext4's project and a new DiagramDesktopPane linked to the manager in both directions,
 * then registers the manager with the Workbench singleton. The pane from the latest call is kept
 * for getDesktopPane.
 */
package icons;

/**
 * Makes the parts of a workspace that show its project's diagrams.
 */
public class ProjectFactory {
	private final AppContext4 appContext;
	private DiagramDesktopPane desktopPane;

	public ProjectFactory(AppContext4 appContext) {
		this.appContext = appContext;
	}

	/**
	 * The window manager of the workspace's main diagram pane: an application named after the
	 * project, whose diagram frames are shown on a desktop pane of their own.
	 */
	public DiagramWindowManager createDiagramWindowManager() {
		Project project = appContext.getProject();
		// With no project open, the application gets an empty name.
		DesktopApplication application = new DesktopApplication(project != null ? project.getName() : "");
		desktopPane = new DiagramDesktopPane();
		DiagramWindowManager manager = new DiagramWindowManager(application, new ExplorerSync(application, desktopPane));
		// The pane and the manager refer to each other. The pane is created first because
		// ExplorerSync needs it.
		desktopPane.setWindowManager(manager);
		// Each call replaces both the Workbench's manager and the kept pane.
		Workbench.getInstance().setWindowManager(manager);
		return manager;
	}

	/** The desktop pane of the window manager made last; null before the first. */
	public DiagramDesktopPane getDesktopPane() {
		return desktopPane;
	}
}
