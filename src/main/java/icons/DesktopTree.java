/*
 * Tree node whose rows MenuItemListNode gathers as DesktopTreeItem children. getTreeItemCount and
 * treeItemIterator both read that one list.
 */
package icons;

import java.util.Iterator;

/** State element of a desktop wireframe tree ("WFDesktopTree"): its rows are DesktopTreeItems. */
public class DesktopTree extends MenuItemListNode<DesktopTreeItem> {
	public DesktopTree(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent, DesktopTreeItem.class);
	}

	public int getTreeItemCount() {
		return items().size();
	}

	/**
	 * An untyped iterator; its elements are DesktopTreeItem nodes.
	 */
	public Iterator treeItemIterator() {
		return items().iterator();
	}
}
