/*
 * A tree node that keeps an int type id, an optional building context and an ordered list of
 * children, each with a link back to its parent. Visitors reach nodes through accept, which
 * subclasses override to call the overload for their own type. childrenAccept walks only the
 * direct children, in the order they were added, and ignores what they return.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a syntax tree: its type id, the context that built it, its parent and its
 * children. Subclasses override {@code accept} so that a visitor reaches the overload for
 * their own type.
 */
public class AbstractNode {

	private final int id;
	private final NodeContext context;
	private AbstractNode parent;
	private final List<AbstractNode> children = new ArrayList<AbstractNode>();

	public AbstractNode(int id) {
		this(null, id);
	}

	public AbstractNode(NodeContext context, int id) {
		this.context = context;
		this.id = id;
	}

	/** The node type id given at creation. */
	public int getId() {
		return id;
	}

	/** The context that built the node, or null. */
	public NodeContext getContext() {
		return context;
	}

	public AbstractNode getParent() {
		return parent;
	}

	/** Appends the child and makes this node its parent. */
	public void addChild(AbstractNode child) {
		// The parent link is set without taking the child out of a former parent's list, so a node
		// added to a second parent stays listed under both.
		child.parent = this;
		children.add(child);
	}

	public int childCount() {
		return children.size();
	}

	public AbstractNode childAt(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0 to childCount minus one.
		return children.get(index);
	}

	/** Lets the visitor visit this node; subclasses pass their own type. */
	public Object accept(NodeVisitor visitor, Object data) {
		return visitor.visitNode(this, data);
	}

	/** Lets the visitor visit this node; the numbered node classes pass their own type. */
	public Object accept(Visitor visitor, Object data) {
		// The cast selects the NodeVisitor overload; a visitor that is not a NodeVisitor makes the
		// cast throw ClassCastException.
		return accept((NodeVisitor) visitor, data);
	}

	/** Lets every child accept the visitor, in order; returns the data. */
	public Object childrenAccept(NodeVisitor visitor, Object data) {
		for (AbstractNode child : children) {
			child.accept(visitor, data);
		}
		return data;
	}
}
