package icons;

/**
 * Told when a choice made in a view (such as the selected sprint) was undone or applied again.
 */
public interface ChoiceCallback {
	/**
	 * @param source the sequence
	 * @param applied true when the choice is applied again (redo), false when it was undone
	 */
	void onResult(Object source, boolean applied);
}
