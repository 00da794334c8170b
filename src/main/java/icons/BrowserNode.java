/*
 * Loads a tree node's children lazily. Every child accessor first calls makeChildNodes, which
 * fills the node once from loadChildren and createChildNode. isLeaf answers from isEmpty, so
 * drawing a collapsed row loads nothing. setChildren puts in given nodes instead, and
 * reloadChildren resets the node so the next access loads again.
 */
package icons;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A node of the model browser (BrowserTree) whose child nodes are made when first asked for:
 * one node for each object of {@link #loadChildren()}, made by {@link #createChildNode}. Until
 * then {@link #isEmpty()} tells whether the node would show any child. The child nodes line up
 * index for index with the objects, so a subclass can prune both together.
 */
public abstract class BrowserNode extends DefaultMutableTreeNode {
	/**
	 * True once the child nodes have been made or given; every accessor checks it.
	 */
	private boolean childNodesMade;

	/**
	 * Kept apart from the child nodes, so reloadChildren leaves it untouched; duplicates are kept.
	 */
	private final Vector implementations = new Vector();

	protected BrowserNode() {
		super();
	}

	/** The node shown for one child object, or null for an object the node has no node kind for. */
	protected abstract DefaultMutableTreeNode createChildNode(Object childObject);

	/** Whether the node would show no child, answered without making the child nodes. */
	protected abstract boolean isEmpty();

	/** The child objects, in the order they are shown. */
	protected abstract Object[] loadChildren();

	/**
	 * Makes the child nodes once. An object without a node kind still gets a plain leaf, so the
	 * nodes keep lining up with loadChildren().
	 */
	private void makeChildNodes() {
		if (!childNodesMade) {
			// Set before loading, so a loadChildren or createChildNode that touches this node's
			// children does not start a second load.
			childNodesMade = true;
			Object[] childObjects = loadChildren();
			if (childObjects != null) {
				for (int i = 0; i < childObjects.length; i++) {
					DefaultMutableTreeNode node = createChildNode(childObjects[i]);
					if (node == null) {
						node = new DefaultMutableTreeNode(childObjects[i], false);
					}
					// super.getChildCount is the count so far, so each node goes at the end, in
					// loadChildren order.
					super.insert(node, super.getChildCount());
				}
			}
		}
	}

	/** Puts the given items in place of the child nodes; they stay until reloadChildren(). */
	public void setChildren(NodeList items) {
		// removeAllChildren goes through the overridden child accessors, so nodes not yet made are
		// loaded first and then dropped. The flag is set only afterwards.
		removeAllChildren();
		childNodesMade = true;
		for (int i = 0; i < items.size(); i++) {
			super.insert(items.get(i), super.getChildCount());
		}
	}

	/**
	 * The generalizations in which the node's element is the general end (one for each
	 * specialization of it); empty when the node shows no element with relationships.
	 */
	public Vector getSpecializations() {
		Vector result = new Vector();
		Object element = getUserObject();
		if (element instanceof RelationshipHolder) {
			Relationship[] relationships = ((RelationshipHolder) element).toToRelationshipArray();
			for (int i = 0; i < relationships.length; i++) {
				if (relationships[i] instanceof Generalization) {
					result.add(relationships[i]);
				}
			}
		}
		return result;
	}

	/** The views of the implementations of the node's element that were listed under it (addImplementation). */
	public Vector getImplementations() {
		// Returns a copy, so callers cannot change the node's list.
		return new Vector(implementations);
	}

	public void addImplementation(Element2 view) {
		implementations.add(view);
	}

	/** Drops the child nodes; they are made again from loadChildren() when next asked for. */
	public void reloadChildren() {
		removeAllChildren();
		childNodesMade = false;
	}

	public boolean isChildNodesMade() {
		return childNodesMade;
	}

	@Override
	public int getChildCount() {
		makeChildNodes();
		return super.getChildCount();
	}

	@Override
	public TreeNode getChildAt(int index) {
		makeChildNodes();
		return super.getChildAt(index);
	}

	@Override
	public int getIndex(TreeNode child) {
		makeChildNodes();
		return super.getIndex(child);
	}

	@Override
	public Enumeration<TreeNode> children() {
		makeChildNodes();
		return super.children();
	}

	/** A node is a leaf while it would show no child (the nodes are not made to find out). */
	@Override
	public boolean isLeaf() {
		if (childNodesMade) {
			return super.getChildCount() == 0;
		}
		// isEmpty must agree with loadChildren. Otherwise a row shows an expand handle that opens
		// on nothing, or no handle where children exist.
		return isEmpty();
	}
}
