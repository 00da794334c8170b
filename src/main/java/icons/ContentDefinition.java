/*
 * Keeps the template items in the order added and makes itself the parent of each one.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a custom content of a report template writes after its title and body, applied to the
 * same object as the custom content.
 */
public class ContentDefinition implements ElementParent {

	private final List<ItemType> items = new ArrayList<ItemType>();

	public void addItem(ItemType item) {
		item.setParent(this);
		items.add(item);
	}

	public ItemType[] getChildItems() {
		// Null, not an empty array, when there are no items; otherwise a copy.
		return items.isEmpty() ? null : items.toArray(new ItemType[items.size()]);
	}
}
