package icons;

/**
 * Brings a view back in line with its model after a change was undone or redone (or after a
 * dialog changed the state it shows).
 */
public interface ChangeCallback {
	/**
	 * @param source what changed
	 * @param undoDone true after an undo, false after a redo
	 */
	void restore(Object source, boolean undoDone);
}
