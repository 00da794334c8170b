/*
 * Routes tree selections to the workspace and answers tray placement queries from the application
 * context. The project, diagram, editor pane and frame are read from the application context on
 * every call, never cached, so they follow whatever is open at that moment.
 */
package icons;

/**
 * What the navigator and explorer panes see of the application: the open project and the diagram
 * active in the editor. A replacement class registered through ClassOverrides may extend it (it
 * is made with the application context).
 */
public class PaneContext implements TrayHost {

	private final AppContext4 appContext;

	private WorkspaceController workspace;

	public PaneContext(AppContext4 appContext) {
		this.appContext = appContext;
	}

	/** The workspace whose Property and Description panes show what the trees select. */
	public void setWorkspace(WorkspaceController workspace) {
		this.workspace = workspace;
	}

	/** The elements selected in a tree become the workspace's selection. */
	public void selectElements(ModelElement2[] elements) {
		// Before setWorkspace is called, selections are dropped without effect.
		if (workspace != null) {
			workspace.setSelection(null, elements);
		}
	}

	/** The diagram selected in a tree shows in all the workspace's panes. */
	public void selectDiagram(DiagramElement3 diagram) {
		// Like selectElements, this does nothing without a workspace.
		if (workspace != null) {
			workspace.showSelected(diagram);
		}
	}

	public AppContext4 getAppContext() {
		return appContext;
	}

	/** The open project, or null. */
	public Project getProject() {
		return appContext.getProject();
	}

	/** The diagram active in the editor, or null. */
	public DiagramElement3 getDiagram() {
		return appContext.getActiveDiagram();
	}

	/** The tray aligns with the active diagram editor (null when none is open). */
	public javax.swing.JComponent getComponent() {
		return appContext.getDiagramPane();
	}

	/** The main window shows the tray. */
	public java.awt.Component getView() {
		return appContext.getEditorFrame();
	}

	/** The context of the open project, or null. */
	public EditorContext getSite() {
		Project project = getProject();
		// Makes a new EditorContext around the project's repository on every call.
		return project == null ? null : new EditorContext(project.getRepository());
	}

	/** The tray stays where it was placed: the panes add no offset. */
	public void adjustLocation(java.awt.Point location, javax.swing.JComponent glassPane) {
	}

	public DiagramElement3 getCurrentDiagram() {
		// Same as getDiagram.
		return getDiagram();
	}
}
