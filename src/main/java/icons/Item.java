/*
 * Nodes of a laid out graph, each linking to its neighbors in both directions, so a walk can go
 * forward through targets or backward through sources. Every edge is stored twice, once in each
 * end's vectors, and connectTo and disconnectFrom keep both copies in step.
 */
package icons;

import java.util.Vector;

/**
 * An item of a laid out graph: the path of graph nodes it stands for, the items that lead into it
 * and out of it, and its place in the order of the item list.
 */
public class Item {

	private final Vector<GraphNode> path = new Vector<GraphNode>();

	private final Vector<Item> sources = new Vector<Item>();

	private final Vector<Item> targets = new Vector<Item>();

	private int order;

	public Item() {
	}

	/**
	 * The item starts with a one-node path; the no-argument constructor leaves the path empty and
	 * order at 0.
	 */
	public Item(GraphNode node, int order) {
		path.add(node);
		this.order = order;
	}

	/** The graph nodes the item stands for, first node first; the vector is live. */
	public Vector<GraphNode> getPath() {
		return path;
	}

	/** The items with an edge into this one; the vector is live. */
	public Vector<Item> getSources() {
		return sources;
	}

	/** The items this one has an edge to; the vector is live. */
	public Vector<Item> getTargets() {
		return targets;
	}

	/** Records an edge from this item to target on both ends. */
	public void connectTo(Item target) {
		// There is no duplicate check, so connecting twice stores the edge twice on both ends.
		targets.add(target);
		target.sources.add(this);
	}

	/** Same as connectTo: target becomes an item this one leads to. */
	public void addItem(Item target) {
		connectTo(target);
	}

	/** Removes the edge from this item to target on both ends. */
	public void disconnectFrom(Item target) {
		// Vector.remove drops only the first occurrence, so one call undoes one connectTo, even
		// when the edge was added twice.
		targets.remove(target);
		target.sources.remove(this);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
