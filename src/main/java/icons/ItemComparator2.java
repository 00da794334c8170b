/*
 * Orders Item objects by ascending getOrder() value for use with untyped collections.
 */
package icons;

import java.util.Comparator;

class ItemComparator2 implements Comparator {
	final TreeBuilder owner;

	ItemComparator2 (TreeBuilder owner) {
		super();
		this.owner = owner;
	}

	public int compareItems (Item item1, Item item2) {
			// Orders 2 and 5 give -3.
			return item1.getOrder() - item2.getOrder();
		}

	public int compare (Object o1, Object o2) {
		return this.compareItems((Item) o1, (Item) o2);
	}

}
