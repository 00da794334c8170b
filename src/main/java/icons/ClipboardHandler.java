/*
 * Holds no state; the only thing it does is clear the paste session.
 */
package icons;

/**
 * Drops the internal paste session when a project closes, so that nothing copied from a closed
 * project is pasted.
 */
class ClipboardHandler implements ClipboardListener {
	ClipboardHandler(DiagramWindowManager manager) {
	}

	public void onProjectClosing(Project project) {
		// Clears for any closing project, not only the one the content came from.
		PasteSession.getInstance().clear();
	}
}
