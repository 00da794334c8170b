/*
 * Static helper with a private constructor, so it is never instantiated; the null check lets
 * callers pass an editor that may be absent.
 */
package icons;

/**
 * Brings a row editor up to date on screen after its rows changed (expanded, added, removed).
 */
final class Refresher {

	private Refresher() {
	}

	/** Lays the editor's rows out again and repaints it; a null editor is ignored. */
	static void refresh(EditablePanel owner) {
		if (owner != null) {
			owner.relayout();
		}
	}
}
