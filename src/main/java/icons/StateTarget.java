/*
 * Lays out again the rows of a fixed set of editors; run forwards to restored so the same object
 * can also be handed over as a Runnable, and null editors are skipped.
 */
package icons;

/**
 * The editors a restored editing history applies to: once the history is back, their rows are
 * laid out again so that they show the state the history continues from.
 */
class StateTarget implements Runnable {
	private final EditablePanel[] editors;

	StateTarget(EditablePanel... editors) {
		this.editors = editors;
	}

	/** Same as restored (as the restorer an undo history runs). */
	public void run() {
		restored();
	}

	void restored() {
		for (EditablePanel editor : editors) {
			if (editor != null) {
				editor.getRowContainer().relayout();
			}
		}
	}
}
