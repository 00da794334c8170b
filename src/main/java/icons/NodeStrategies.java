/*
 * Keeps one node strategy per element in a map guarded by the instance's lock. A caller asks with
 * create to get a strategy made on first use; later calls for an equal element return that same
 * strategy and node. Elements are compared by their equals and hashCode.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The node strategies of the elements a tree shows, one for each element (AppContext4 keeps one
 * table for the model tree and one for the browser). A strategy made here keeps a node that
 * shows the element and the child items set on it.
 */
public class NodeStrategies {
	/**
	 * Entries are never removed, so a strategy and its node live as long as this table.
	 */
	private final Map<Object, NodeStrategy> strategies = new HashMap<Object, NodeStrategy>();

	/** The strategy of the element, or null when it has none. */
	public synchronized NodeStrategy get(Object element) {
		return strategies.get(element);
	}

	/** The strategy of the element; with create, one is made for an element that has none. */
	public synchronized NodeStrategy get(Object element, boolean create) {
		NodeStrategy strategy = strategies.get(element);
		if (strategy == null && create) {
			// The node is made once, and the anonymous strategy always returns that one instance.
			final BrowserNode node = new ElementNode(element);
			strategy = new NodeStrategy() {
				public BrowserNode getNode() {
					return node;
				}
			};
			strategies.put(element, strategy);
		}
		return strategy;
	}

	/** A node of one element whose child items are the ones set on it (setChildren). */
	static class ElementNode extends BrowserNode {
		ElementNode(Object element) {
			setUserObject(element);
		}

		/**
		 * The node reports itself empty and loads no children, so it builds no child nodes of its
		 * own.
		 */
		protected DefaultMutableTreeNode createChildNode(Object childObject) {
			return null;
		}

		protected boolean isEmpty() {
			return true;
		}

		protected Object[] loadChildren() {
			return new Object[0];
		}
	}
}
