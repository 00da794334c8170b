/*
 * Sorts ComponentNode objects first by how many parent states lie above each one, then by the
 * index the map gives each node's id.
 */
package icons;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the nodes of a state for display: a parent before the nodes inside it, then in the
 * order the state keeps them (the index of each node id in the given map).
 */
public class NodeOrderComparator implements Comparator<Object> {
	/** The canvas whose shapes are ordered. */
	private final OverviewCanvas canvas;
	private final Map keyToIndex;

	public NodeOrderComparator(OverviewCanvas canvas, Map keyToIndex) {
		this.canvas = canvas;
		this.keyToIndex = keyToIndex;
	}

	public int compare(Object a, Object b) {
		ComponentNode nodeA = (ComponentNode) a;
		ComponentNode nodeB = (ComponentNode) b;
		// For example, a node with one parent sorts before a node with a parent and a grandparent;
		// at the same depth, indexes 2 and 5 keep that order.
		int byDepth = depth(nodeA) - depth(nodeB);
		return byDepth != 0 ? byDepth : Integer.compare(index(nodeA), index(nodeB));
	}

	private int depth(ComponentNode node) {
		int depth = 0;
		for (ComponentNode parent = node.getParentState(); parent != null; parent = parent.getParentState()) {
			depth++;
		}
		return depth;
	}

	/** The node's place in the state; nodes the map does not know go last. */
	private int index(ComponentNode node) {
		Object index = keyToIndex.get(node.getId());
		// Nodes with no Integer index share the last place and compare equal to each other.
		return index instanceof Integer ? ((Integer) index).intValue() : Integer.MAX_VALUE;
	}
}
