package icons;

/**
 * Told when the changes of an event sequence were undone or redone, so a view can show the model
 * again.
 */
public interface SequenceCallback {
	/**
	 * @param source the sequence
	 * @param redone true after a redo, false after an undo
	 */
	void onComplete(Object source, boolean redone);
}
