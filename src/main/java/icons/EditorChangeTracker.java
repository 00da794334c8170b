/*
 * Two independent boolean flags with plain getters and setters; both start false, and nothing here
 * links them or fires events when they change.
 */
package icons;

/**
 * Tracks whether a main window's document has changes since it was marked clean, and whether
 * the changed parts are shown highlighted.
 */
public class EditorChangeTracker {

	private boolean dirty;

	private boolean highlight;

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isHighlight() {
		return highlight;
	}

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}
}
