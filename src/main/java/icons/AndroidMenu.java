/*
 * Keeps the rows as the base class's typed item list, and the count and the iterator both read
 * that same list.
 */
package icons;

import java.util.Iterator;

/** State element of an Android wireframe menu ("WFAndroidMenu"): its rows are AndroidMenuItemStates. */
public class AndroidMenu extends MenuItemListNode<AndroidMenuItemState> {
	public AndroidMenu(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent, AndroidMenuItemState.class);
	}

	public int getAndroidMenuItemCount() {
		return items().size();
	}

	/**
	 * A raw iterator, so callers cast each element to AndroidMenuItemState.
	 */
	public Iterator androidMenuItemIterator() {
		return items().iterator();
	}
}
