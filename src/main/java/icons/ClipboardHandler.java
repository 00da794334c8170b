package icons;

/**
 * Drops the internal paste session when the project its linked content came from closes, so that
 * nothing is pasted from a closed project.
 */
class ClipboardHandler implements ClipboardListener {
	ClipboardHandler(DiagramWindowManager manager) {
	}

	public void onProjectClosing(Project project) {
		PasteSession.getInstance().clear();
	}
}
