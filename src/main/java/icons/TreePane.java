package icons;

/**
 * A view pane that shows its document as a tree (compare CanvasPane).
 */
public interface TreePane {

	/** Reads the tree again from the document. */
	void refresh();
}
