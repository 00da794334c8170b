/*
 * Keeps a graph node's parent, children, and incoming and outgoing edges. When notify is true each
 * link is mirrored on the other side; the false forms set one side only, without calling back,
 * which stops the two sides from recursing forever. Flow code reads the node through getChildren,
 * getNeighbours and isJoinedBy. parentNode is a separate link that none of the linking methods
 * touch.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a flow graph: it has at most one parent and a list of children (the nodes it leads
 * to), and its incoming and outgoing edges ({@link LeafNode}). Links are kept on both sides: with
 * notify true (the one-argument forms) the other side is updated too; with notify false only this
 * side changes, for callers that set both sides themselves (such as a graph copier).
 */
public class TreeGroup extends Column {
	private TreeGroup parent;
	private TreeGroup parentNode;
	private final List<TreeGroup> children = new ArrayList<TreeGroup>();
	private final List<LeafNode> incoming = new ArrayList<LeafNode>();
	private final List<LeafNode> outgoing = new ArrayList<LeafNode>();

	public TreeGroup(String label) {
		super(label);
	}

	/*
	 * Parent and children
	 */

	public TreeGroup getParent() {
		return parent;
	}

	public void setParent(TreeGroup newParent) {
		setParent(newParent, true);
	}

	/** Sets the parent; with notify this node also moves from the old parent's children to the new one's. */
	public void setParent(TreeGroup newParent, boolean notify) {
		TreeGroup old = parent;
		// Returning on an unchanged parent ends the call back from addChild, which calls
		// setParent(this, true) on a child that already has this parent.
		if (old == newParent) {
			return;
		}
		parent = newParent;
		if (notify) {
			if (old != null) {
				// Both calls pass false, so the parents change only their lists and do not call
				// setParent again.
				old.removeChild(this, false);
			}
			if (newParent != null) {
				newParent.addChild(this, false);
			}
		}
	}

	public void addChild(TreeGroup child) {
		addChild(child, true);
	}

	/** Adds the child once; with notify the child's parent becomes this node. */
	public void addChild(TreeGroup child, boolean notify) {
		if (child == null || child == this) {
			return;
		}
		// The contains check keeps a single entry when setParent calls back with a child that is
		// already listed. For example, a.addChild(c) puts c in a's list; then c.setParent(a, true)
		// sets the parent and calls a.addChild(c, false), which finds c already there.
		if (!children.contains(child)) {
			children.add(child);
		}
		if (notify) {
			child.setParent(this, true);
		}
	}

	public void removeChild(TreeGroup child) {
		removeChild(child, true);
	}

	/** Removes the child; with notify a child whose parent is this node loses its parent. */
	public void removeChild(TreeGroup child, boolean notify) {
		// The parent is cleared directly rather than through setParent, and only while it still
		// points here, so a child that was already moved to another parent keeps that parent.
		if (children.remove(child) && notify && child.parent == this) {
			child.parent = null;
		}
	}

	public TreeGroup getChild(int index) {
		return children.get(index);
	}

	public int getChildCount() {
		return children.size();
	}

	public int indexOfChild(TreeGroup child) {
		return children.indexOf(child);
	}

	/** Puts this node under the given node (used for an item inside its owner). */
	public void linkTo(TreeGroup newParent) {
		// A null parent leaves the current parent as it is.
		if (newParent != null) {
			newParent.addChild(this, true);
		}
	}

	/** Takes the node as a child (after this node in the flow). */
	@Override
	public void attach(TreeGroup node, boolean notify) {
		addChild(node, notify);
	}

	/** The node this one is attached to as a part (e.g. the owner of a port), or null. */
	public TreeGroup getParentNode() {
		return parentNode;
	}

	public void setParentNode(TreeGroup parentNode) {
		this.parentNode = parentNode;
	}

	/*
	 * Edges
	 */

	/** Makes the edge leave this node (its source becomes this node). */
	public void linkAssociation(LeafNode edge) {
		if (edge != null) {
			edge.setSource(this, true);
		}
	}

	public void addIncoming(LeafNode edge) {
		addIncoming(edge, true);
	}

	/** Adds an edge that ends here; with notify the edge's target becomes this node. */
	public void addIncoming(LeafNode edge, boolean notify) {
		if (edge == null) {
			return;
		}
		// Adding the same edge again leaves a single entry.
		if (!incoming.contains(edge)) {
			incoming.add(edge);
		}
		if (notify) {
			edge.setTarget(this, true);
		}
	}

	public void removeIncoming(LeafNode edge, boolean notify) {
		// The edge's target is cleared with notify false, and only while it still points here.
		if (incoming.remove(edge) && notify && edge.getTarget() == this) {
			edge.setTarget(null, false);
		}
	}

	public void addOutgoing(LeafNode edge) {
		addOutgoing(edge, true);
	}

	/** Adds an edge that starts here; with notify the edge's source becomes this node. */
	public void addOutgoing(LeafNode edge, boolean notify) {
		if (edge == null) {
			return;
		}
		if (!outgoing.contains(edge)) {
			outgoing.add(edge);
		}
		if (notify) {
			edge.setSource(this, true);
		}
	}

	public void removeOutgoing(LeafNode edge, boolean notify) {
		if (outgoing.remove(edge) && notify && edge.getSource() == this) {
			edge.setSource(null, false);
		}
	}

	public LeafNode getIncoming(int index) {
		return incoming.get(index);
	}

	public int getIncomingCount() {
		return incoming.size();
	}

	public LeafNode getOutgoing(int index) {
		return outgoing.get(index);
	}

	public int getOutgoingCount() {
		return outgoing.size();
	}

	/*
	 * Flow
	 */

	/** The children, then the outgoing edges. */
	@Override
	public Column[] getChildren() {
		List<Column> result = newList();
		for (TreeGroup child : children) {
			addOnce(result, child);
		}
		for (LeafNode edge : outgoing) {
			addOnce(result, edge);
		}
		return toArray(result);
	}

	/** The parent, the children, and the incoming and outgoing edges. */
	@Override
	public Column[] getNeighbours() {
		List<Column> result = newList();
		addOnce(result, parent);
		for (TreeGroup child : children) {
			addOnce(result, child);
		}
		for (LeafNode edge : incoming) {
			addOnce(result, edge);
		}
		for (LeafNode edge : outgoing) {
			addOnce(result, edge);
		}
		return toArray(result);
	}

	/**
	 * Whether the path joins here: more than one of the steps of the path lead into this node
	 * (through an incoming edge or as its parent).
	 */
	public boolean isJoinedBy(PathBuilder path) {
		// Each step counts at most once: it counts if it is the parent, or if it is the source of
		// any incoming edge, and the break stops at the first match. For example, steps A, B and
		// this node, with edges in from A and B, give 2, which is a join. Steps A and this node,
		// with two edges in from A, give 1, which is not a join.
		int count = 0;
		for (int i = 0; i < path.getStepCount(); i++) {
			Object step = path.getStep(i);
			if (step == this) {
				continue;
			}
			if (step == parent) {
				count++;
			} else {
				for (LeafNode edge : incoming) {
					if (edge.getSource() == step) {
						count++;
						break;
					}
				}
			}
		}
		return count > 1;
	}
}
