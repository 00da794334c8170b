package icons;

/**
 * An item of a report template that other items sit under (a property, an element loop, a
 * diagram list, the project): the element loops and properties nested in it.
 */
public interface ElementParent {

	/** Appends the item and makes this its parent. */
	void addItem(ItemType item);

	/** The items nested in this one, in order, or null when there are none. */
	ItemType[] getChildItems();
}
