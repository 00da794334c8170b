/*
 * Wraps an AppContext4: open always loads the diagram through it, and only with activate does it
 * also ask the view manager to show the "Diagram" frame.
 */
package icons;

/**
 * The editing session of a main window: it opens diagrams in the window (and is what the window's
 * selection belongs to, see EditorBridge.getSelectionContext).
 */
public class EditorSession {

	private final AppContext4 context;

	EditorSession(AppContext4 context) {
		this.context = context;
	}

	public AppContext4 getContext() {
		return context;
	}

	/** Opens the diagram in the window; with activate, the diagram pane is shown too. */
	public void open(DiagramElement3 diagram, boolean activate) {
		context.loadDiagram(diagram);
		if (activate) {
			context.viewManager.showFrame("Diagram", null);
		}
	}
}
