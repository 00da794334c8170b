/*
 * Holds a layout node's view and a position copied from it, plus child and parent edges that
 * addChild and removeChild keep in step on both nodes.
 */
package icons;

import java.util.Vector;

/**
 * A node of a diagram graph used for layout: the view it stands for, its position, and the
 * nodes it leads to (children) and comes from (parents).
 */
public class GraphNode {
	private final ComponentState view;
	private final Vector<GraphNode> children = new Vector<GraphNode>();
	private final Vector<GraphNode> parents = new Vector<GraphNode>();
	private int x, y;

	public GraphNode(ComponentState view) {
		this.view = view;
		if (view != null) {
			x = view.getX();
			// The position is a snapshot: setLocation changes only the node, not the view. With no
			// view the node starts at 0, 0.
			y = view.getY();
		}
	}

	public ComponentState getView() {
		return view;
	}

	/** Adds an edge from this node to the child (once). */
	public void addChild(GraphNode child) {
		// Only the child list is checked for duplicates; the parent link is added in the same
		// step, so both lists stay in step.
		if (!children.contains(child)) {
			children.add(child);
			child.parents.add(this);
		}
	}

	public void removeChild(GraphNode child) {
		// The parent link is removed only if the child was present, so removing an absent child
		// changes nothing.
		if (children.remove(child)) {
			child.parents.remove(this);
		}
	}

	/** The nodes this node leads to, in the order added; a copy. */
	public Vector<GraphNode> getChildren() {
		return new Vector<GraphNode>(children);
	}

	/** The nodes leading to this node; a copy. */
	public Vector<GraphNode> getParents() {
		return new Vector<GraphNode>(parents);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
