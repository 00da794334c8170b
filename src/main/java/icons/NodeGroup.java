/*
 * Holds a flow view node's child branch and leaf arrays, which subclasses fill through the
 * protected setters, plus its display flags, join item and resolved flag. Subclasses supply the
 * branches and leaves the node follows through the abstract getters. getShapes and getFlows return
 * the same arrays as getChildBranches and getChildLeaves. The element, node info and settings come
 * from the owner and diagram the node has as a ModelNode4.
 */
package icons;

/**
 * A node of a flow view that flows can branch from: the branch nodes and the leaves (flows) that
 * follow it are its child branches and child leaves. It also keeps how the view shows it
 * (whether its children and links are shown), the item its flows join at, and whether it has
 * been resolved.
 */
public abstract class NodeGroup implements ModelNode4 {
	/**
	 * Both child arrays stay null until a subclass sets them, and they are stored as passed.
	 */
	private NodeGroup[] childBranches;
	private FlowLeaf[] childLeaves;
	private boolean resolved;
	/**
	 * Children and links are shown by default; a node starts unresolved, with no join item.
	 */
	private boolean showChildren = true;
	private boolean showLinks = true;
	private JoinColumnType joinType;

	/** The branch nodes this node follows. */
	public abstract NodeGroup[] getBranches();

	/** The leaves this node follows. */
	public abstract FlowLeaf[] getLeaves();

	protected void setChildBranches(NodeGroup[] array) {
		childBranches = array;
	}

	/** The branch nodes that follow this node, or null for none. */
	public NodeGroup[] getChildBranches() {
		return childBranches;
	}

	protected void setChildLeaves(FlowLeaf[] array) {
		childLeaves = array;
	}

	/** The leaves (flows) that follow this node, or null for none. */
	public FlowLeaf[] getChildLeaves() {
		return childLeaves;
	}

	/** The branch nodes (shapes) that follow this node, or null for none. */
	public NodeGroup[] getShapes() {
		return getChildBranches();
	}

	/** The flows that follow this node, or null for none. */
	public FlowLeaf[] getFlows() {
		return getChildLeaves();
	}

	/** The column this node stands for. */
	public Column getElement() {
		return getOwner();
	}

	/**
	 * Returns the same owner column as getElement.
	 */
	protected Column getNodeInfo() {
		return getOwner();
	}

	protected ViewResult getNodeSettings() {
		return getDiagram();
	}

	protected ModelNode4 getNextNode() {
		return getFirstChild();
	}

	public boolean isResolved() {
		return resolved;
	}

	public void setResolved(boolean resolved) {
		this.resolved = resolved;
	}

	public boolean isShowChildren() {
		return showChildren;
	}

	public void setShowChildren(boolean showChildren) {
		this.showChildren = showChildren;
	}

	public boolean isShowLinks() {
		return showLinks;
	}

	public void setShowLinks(boolean showLinks) {
		this.showLinks = showLinks;
	}

	/** The item the flows of this node join at, or null. */
	public JoinColumnType getJoinType() {
		return joinType;
	}

	public void setJoinType(JoinColumnType joinType) {
		this.joinType = joinType;
	}
}
