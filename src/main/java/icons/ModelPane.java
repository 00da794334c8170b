/*
 * Declares the document a pane shows and the call that refreshes it.
 */
package icons;

/**
 * A view pane that shows the model elements its document names (compare CanvasPane).
 */
public interface ModelPane {

	DiagramElement3 getDocument();

	/** Brings the pane in step with its document. */
	void sync();
}
