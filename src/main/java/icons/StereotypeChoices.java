/*
 * Holds a list of stereotype names and a flag saying whether the list must be sorted again for
 * display.
 */
package icons;

import java.util.ArrayList;

/**
 * The stereotype names a menu offers, in the order they are kept when the menu is trimmed; when
 * that order is not the display order, isSortNeeded says to sort them again after trimming.
 */
public class StereotypeChoices {
	private final ArrayList items;
	private final boolean sortNeeded;

	public StereotypeChoices(ArrayList items, boolean sortNeeded) {
		// The list is kept as given, not copied, so later changes made by the caller show through
		// getItems.
		this.items = items;
		this.sortNeeded = sortNeeded;
	}

	public ArrayList getItems() {
		return items;
	}

	public boolean isSortNeeded() {
		return sortNeeded;
	}
}
