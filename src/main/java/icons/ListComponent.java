/*
 * Wraps MenuItemListNode for list items, typing its rows as ListItemState and giving the item
 * lookup and reordering calls list names.
 */
package icons;

/** State element of a wireframe list: its items are ListItemStates. */
public class ListComponent extends MenuItemListNode<ListItemState> {
	public ListComponent(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent, ListItemState.class);
	}

	/** The item with the given id, or null. */
	public ListItemState getListItem(String id) {
		return getMenuItem(id);
	}

	/** Puts the items with the given ids first, in that order. */
	public void setItemOrder(String[] ids) {
		setRowOrder(ids);
	}
}
