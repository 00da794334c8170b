/*
 * Creates diagram views by casting the given Diagram to DiagramElement3 and wrapping it in a
 * DiagramEditor, reached through the shared instance.
 */
package icons;

/**
 * Makes the views that show diagrams: the diagram's own editor, or a detached view that shows a
 * diagram beside its editor (e.g. when comparing it with an earlier revision).
 */
public class DiagramViewFactory {
	private static final DiagramViewFactory INSTANCE = new DiagramViewFactory();

	public static DiagramViewFactory getInstance() {
		return INSTANCE;
	}

	/** A new editor of the diagram; it becomes the diagram's editor. */
	public DiagramView createView(Diagram diagram) {
		return new DiagramEditor((DiagramElement3) diagram);
	}

	/**
	 * A view of the diagram that leaves the diagram's editor as it is; a read-only view locks
	 * itself against changes.
	 */
	public DiagramView createDetachedView(Diagram diagram, boolean readOnly) {
		DiagramElement3 d = (DiagramElement3) diagram;
		// The current editor is read before the new one is built, because building a DiagramEditor
		// makes it the diagram's editor; it is set back right after, so the detached view never
		// takes its place.
		DiagramEditor editor = d.getEditor();
		DiagramEditor view = new DiagramEditor(d);
		d.setEditor(editor);
		if (readOnly) {
			view.getOverlay().setActive(true);
		}
		return view;
	}
}
