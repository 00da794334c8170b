/*
 * Searches the workbench desktop's open frames for the one whose diagram has the given id,
 * optionally limited to the projects of one file store.
 */
package icons;

/**
 * Finds the frame (pane) of a main window's desktop that shows a diagram, by the diagram's id.
 */
public class EditorPaneRegistry {

	private final AppContext4 context;

	EditorPaneRegistry(AppContext4 context) {
		this.context = context;
	}

	/**
	 * The open frame showing the diagram of the id; with includeAll the frames of detached windows
	 * count too, and with activate the frame found is brought to the front. Null when none shows it.
	 */
	public ProjectFrame findPane(String id, boolean includeAll, boolean activate) {
		return findPane(id, includeAll, activate, null);
	}

	/** As findPane, counting only diagrams of a project kept in the file store (when one is given). */
	public ProjectFrame findPane(String id, boolean includeAll, boolean activate, FileStore store) {
		DiagramDesktop desktop = context.getWorkbench().getDesktop();
		if (id == null || desktop == null) {
			return null;
		}
		// The first matching frame in the desktop's order wins. The store is compared by identity,
		// and a diagram with no project has no store, so it matches only when no store is given.
		for (ProjectFrame frame : desktop.getOpenFrames(includeAll)) {
			DiagramElement3 diagram = frame.getDocument();
			if (diagram != null && id.equals(diagram.getId()) && (store == null || store == fileStoreOf(diagram))) {
				if (activate) {
					frame.toFront();
				}
				return frame;
			}
		}
		return null;
	}

	private static FileStore fileStoreOf(DiagramElement3 diagram) {
		Project project = diagram.getModel();
		return project != null ? project.getFileStore() : null;
	}
}
