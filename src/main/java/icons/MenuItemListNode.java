/*
 * Treats those children of a component node that are instances of itemClass as the menu's rows.
 * items rebuilds that list from getChildren on every call, and getMenuItem searches it.
 * setRowOrder reorders the real children by removing and re-adding each item in the new order,
 * then fires a "rows" property change.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A wireframe menu state element whose rows are its child item elements of one class (the items
 * are made with the menu as their parent).
 */
public abstract class MenuItemListNode<T extends ComponentNode> extends ComponentNode {
	/**
	 * Used both to filter children and to cast them without unchecked casts.
	 */
	private final Class<T> itemClass;

	protected MenuItemListNode(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent, Class<T> itemClass) {
		super(modelElement, factory, parent);
		this.itemClass = itemClass;
	}

	/** The menu items, in row order. */
	protected List<T> items() {
		List<T> items = new ArrayList<T>();
		for (Iterator it = getChildren(); it.hasNext();) {
			Object child = it.next();
			if (itemClass.isInstance(child)) {
				items.add(itemClass.cast(child));
			}
		}
		return items;
	}

	/** The item with the given id, or null. */
	public T getMenuItem(String id) {
		for (T item : items()) {
			// Items without an id never match, even when the id asked for is null.
			if (item.getId() != null && item.getId().equals(id)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Puts the items with the given ids first, in that order; items not named keep their order
	 * after them.
	 */
	public void setRowOrder(String[] ids) {
		// E.g. ids {"c","x","c"} with rows a, b, c gives c, a, b: "x" matches nothing and the
		// second "c" is a duplicate.
		List<T> ordered = new ArrayList<T>();
		for (String id : ids) {
			T item = getMenuItem(id);
			if (item != null && !ordered.contains(item)) {
				ordered.add(item);
			}
		}
		for (T item : items()) {
			if (!ordered.contains(item)) {
				ordered.add(item);
			}
		}
		for (T item : ordered) {
			removeChild(item);
			addChild(item);
		}
		firePropertyChanged("rows");
	}
}
