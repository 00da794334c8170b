/*
 * Contract that a docking item offers to the layout code: queries for its detached, undocked and
 * fixed states and for the pane that contains it.
 */
package v;

/**
 * A docking item: it may be detached, undocked into a palette or fixed in its pane, and belongs to
 * the content of a pane.
 */
public interface Item {

	boolean isDetached(boolean deep);

	/** The palette the item is undocked into, or null. */
	Object getPalette();

	boolean isFixed();

	boolean hasFixedChild();

	Pane getContainer();
}
