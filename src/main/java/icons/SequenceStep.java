/*
 * Wraps exactly one of two callback kinds and, when run, forwards the sequence and the undo/redo
 * flag to whichever one it holds.
 */
package icons;

/**
 * A step of an event sequence that tells a callback after the sequence's changes were undone or
 * redone.
 */
public class SequenceStep {
	private final SequenceCallback callback;
	private final ChoiceCallback choice;

	public SequenceStep(SequenceCallback callback) {
		this.callback = callback;
		this.choice = null;
	}

	public SequenceStep(ChoiceCallback choice) {
		this.callback = null;
		this.choice = choice;
	}

	/**
	 * Each constructor sets one field and leaves the other null, so this null check picks the
	 * callback the step was built with.
	 */
	void run(EventSequence sequence, boolean redone) {
		if (callback != null) {
			callback.onComplete(sequence, redone);
		} else {
			choice.onResult(sequence, redone);
		}
	}
}
