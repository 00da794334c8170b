/*
 * Root of a project report template. Items added to it get it as their parent, and getChildItems
 * hands them back in insertion order.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The top of a report template written for a project: the element loops and diagram lists that
 * run over the whole project.
 */
public class ProjectSpec implements ElementParent {

	private final List<ItemType> items = new ArrayList<ItemType>();

	public void addItem(ItemType item) {
		// The parent is set before the item is stored, so every held item always points to this
		// spec.
		item.setParent(this);
		items.add(item);
	}

	public ItemType[] getChildItems() {
		// An empty spec gives null rather than an empty array.
		return items.isEmpty() ? null : items.toArray(new ItemType[items.size()]);
	}
}
