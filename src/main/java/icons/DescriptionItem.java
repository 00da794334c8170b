/*
 * Lets a windowed item drive the description pane. hasDescription decides whether the item is
 * bound at all, the two flags choose how the pane is driven, and updatePane does the filling.
 */
package icons;

/**
 * Something shown in a window (a pane, a browser) that can fill the window's description pane.
 * An expanded item shows its description itself and is only told to update the pane; an item that
 * suppresses the description keeps the pane closed while it is current.
 */
public interface DescriptionItem {
	/** Whether the item has a description to show (items without one are not bound). */
	boolean hasDescription();

	boolean isExpanded();

	/**
	 * When true while the item is current, the pane stays closed.
	 */
	boolean suppressesDescription();

	/** Fills or clears the pane; shown says whether the description is to be shown. */
	void updatePane(PaneState pane, boolean shown);
}
