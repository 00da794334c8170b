/*
 * Wraps a raw Vector of items; addItem appends through getItems, so setItems replaces the list it
 * adds to.
 */
package icons;

import java.util.Vector;

public class ItemList3 {
	private Vector items;

	public ItemList3() {
		this.setItems(new Vector());
	}

	public void setItems(Vector items) {
		this.items = items;
	}

	public Vector getItems() {
		return items;
	}

	public void addItem(Item item) {
		getItems().add(item);
	}
}
