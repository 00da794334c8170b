package icons;

/**
 * Told when the model values shown by an element selector (see {@link ElementSelectorPanel})
 * change, so that it can show them again.
 */
public interface SelectorModelListener {

	/**
	 * @param source  what changed.
	 * @param replace true if the value was replaced rather than changed in place.
	 */
	void onModelChanged(Object source, boolean replace);
}
