/*
 * Keeps an ordered list of items for one pane and tells the pane after every change to the list or
 * to the layout, so the pane can lay itself out again.
 */
package icons;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of items in an {@link ItemPane}, placed by its layout; it hears the clicks on its items.
 */
public class PaneItemGroup {
	private final ItemPane pane;
	private final List<PaneItem> items = new ArrayList<PaneItem>();
	private ItemGroupLayout layout = new ItemGroupLayout();

	public PaneItemGroup(ItemPane pane) {
		this.pane = pane;
	}

	public ItemPane getPane() {
		return pane;
	}

	public PaneItem[] getItems() {
		// Returns a new array, so changing it leaves the group's list as it is.
		return items.toArray(new PaneItem[items.size()]);
	}

	public boolean contains(PaneItem item) {
		return items.contains(item);
	}

	public void addItem(PaneItem item) {
		// A duplicate is allowed, so an item added twice is listed twice; the pane is told on
		// every add.
		items.add(item);
		pane.itemsChanged();
	}

	public void removeItem(PaneItem item) {
		// The pane is told only when something was actually removed.
		if (items.remove(item)) {
			pane.itemsChanged();
		}
	}

	public ItemGroupLayout getGroupLayout() {
		return layout;
	}

	public void setGroupLayout(ItemGroupLayout layout) {
		this.layout = layout;
		pane.itemsChanged();
	}

	/** Told of a click on one of the group's items; groups that act on clicks override it. */
	public void handleClick(MouseEvent e) {
	}
}
