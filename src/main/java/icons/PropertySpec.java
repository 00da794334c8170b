/*
 * Holds an optional kind beside the inherited name, plus an ordered list of child items. Children
 * are added one at a time and read back as arrays.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A property of a report template: writes one property of the element (or diagram) it is
 * applied to, by its name; or, when element loops sit under it, lists the elements the property
 * holds. The kind is what is read: a property name, or a special kind ("_constraints",
 * "operands", "references", "comments", "viewpoint"); it is the name unless set.
 */
public class PropertySpec extends ItemType implements ElementParent {

	private String kind;
	/**
	 * Child items in insertion order; each is parented to this spec when added.
	 */
	private final List<ItemType> items = new ArrayList<ItemType>();

	public PropertySpec() {
	}

	public PropertySpec(String name) {
		setName(name);
	}

	/** What the property reads: the kind when set, else the name. */
	public String getKind() {
		// Without setKind the name is used. A spec named "owner" reads "owner", and after
		// setKind("comments") it reads "comments" whatever its name.
		return kind != null ? kind : getName();
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void addItem(ItemType item) {
		item.setParent(this);
		items.add(item);
	}

	public ItemType[] getChildItems() {
		// An empty list gives null, not an empty array, so callers must check for null. Each call
		// copies the items into a new array.
		return items.isEmpty() ? null : items.toArray(new ItemType[items.size()]);
	}

	/** Same as getChildItems. */
	public ItemType[] getItems() {
		return getChildItems();
	}
}
