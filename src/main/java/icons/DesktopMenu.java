/*
 * Menu node whose rows MenuItemListNode gathers as MenuItemState children. The count and the
 * iterator both read that same items list.
 */
package icons;

import java.util.Iterator;

/** State element of a desktop wireframe menu ("WFDesktopMenu"): its rows are MenuItemStates. */
public class DesktopMenu extends MenuItemListNode<MenuItemState> {
	public DesktopMenu(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent, MenuItemState.class);
	}

	public int getMenuItemCount() {
		return items().size();
	}

	/**
	 * A raw Iterator; its elements are MenuItemState rows.
	 */
	public Iterator menuItemIterator() {
		return items().iterator();
	}
}
