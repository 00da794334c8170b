/*
 * Collects browser child items in the order they are added and hands them out by index; the
 * capacity only sizes the backing list at the start.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.MutableTreeNode;

/**
 * The child items given to a browser node at once, in the order they are shown.
 */
public class NodeList {
	private final List<MutableTreeNode> items;

	public NodeList(int capacity) {
		items = new ArrayList<MutableTreeNode>(capacity);
	}

	public void add(MutableTreeNode item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	public MutableTreeNode get(int index) {
		return items.get(index);
	}
}
