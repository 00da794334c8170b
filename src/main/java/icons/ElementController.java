/*
 * Defines the contract an ElementPreview relies on. It checks availability and editability, makes
 * a preview object for a held element, releases that object later through releaseState, and
 * reports the element the user selects.
 */
package icons;

/**
 * What an {@link ElementPreview} asks of the model side: whether previews can be made and edited,
 * the preview of a held element (an object whose component, if any, is shown) and its release,
 * and the element the user selected in it.
 */
public interface ElementController {

	/**
	 * Whether the controller can make previews at all.
	 */
	boolean isAvailable();

	boolean canEdit();

	/**
	 * The preview of the held element among the elements of the model, or null when the
	 * controller draws none.
	 */
	Object createPreview(UndoManager undoManager, ChangeBatch changeBatch, ElementPreview preview, StoryboardElementHolder holder,
			PreviewOptions options, ElementCollection model, boolean selected);

	/** Lets go of a preview made by createPreview. */
	void releaseState(UndoManager undoManager, Object state);

	void onSelect(StoryboardElementHolder selection);
}
