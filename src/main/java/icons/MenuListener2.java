package icons;

public interface MenuListener2 {
	/**
	 * result is null when nothing was selected.
	 */
	public void onSelect(ResultWrapper result);
	public void onSelectDetailed(ModelElement2 element, SelectionDetails details);

	/** A new element was added under the parent from the menu; it is then selected as a detailed selection. */
	default void onElementAdded(ModelElement2 parent, SelectionDetails added) {
		onSelectDetailed(parent, added);
	}
}
