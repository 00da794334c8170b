/*
 * A plain holder: each call to selectionShown overwrites the one before, so only the latest
 * selection is kept.
 */
package icons;

/**
 * Hears what the status bar's description pane shows: a diagram, the selected shapes and model
 * elements, or nothing. It keeps the last selection it heard, so it also serves as a record of a
 * selection to restore later.
 */
public class DiagramListener2 {
	/**
	 * A diagram, an array of shapes or elements, or null; callers must check its type.
	 */
	private Object selection;

	/** Told the diagram, the shapes or elements (an array), or null that the pane now shows. */
	public void selectionShown(Object selection) {
		this.selection = selection;
	}

	/** The last selection heard, or null. */
	public Object getSelection() {
		return selection;
	}
}
