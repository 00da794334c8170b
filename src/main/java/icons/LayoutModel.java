/*
 * Holds one fixed item size, set once in the constructor.
 */
package icons;

/**
 * The layout settings of an item list: the size its items are laid out at.
 */
public class LayoutModel {

	private final int itemSize;

	public LayoutModel(int itemSize) {
		this.itemSize = itemSize;
	}

	public int getItemSize() {
		return itemSize;
	}
}
