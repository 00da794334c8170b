package icons;

/**
 * A view pane that shows its document as a list (compare CanvasPane).
 */
public interface ListPane {

	/** Reads the list again from the document. */
	void reload();
}
