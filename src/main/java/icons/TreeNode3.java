/*
 * Holds one parser-built syntax tree node with an int kind, a value and an ordered child list
 * whose entries point back to it through setParent. Visiting goes through accept, which subclasses
 * define, while childrenAccept walks the children in list order with the same data.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a syntax tree built by a parser: its kind (an int id), the parser that built it, its
 * parent node, its children and a value it carries.
 */
public abstract class TreeNode3 {
	private final int id;
	private final NodeParent parser;
	private TreeNode3 parent;
	private final List<TreeNode3> children = new ArrayList<TreeNode3>();
	private Object value;

	protected TreeNode3(int id) {
		this(null, id);
	}

	protected TreeNode3(NodeParent parser, int id) {
		this.parser = parser;
		this.id = id;
	}

	/** Lets the visitor visit this node, passing it the data; returns the visitor's result. */
	public abstract Object accept(NodeVisitor2 visitor, Object data);

	/** Visits the children in order with the same data; returns the data. */
	public Object childrenAccept(NodeVisitor2 visitor, Object data) {
		for (TreeNode3 child : children) {
			child.accept(visitor, data);
		}
		// The children's own results are dropped.
		return data;
	}

	public int getId() {
		return id;
	}

	public NodeParent getParser() {
		return parser;
	}

	public TreeNode3 getParent() {
		return parent;
	}

	public void setParent(TreeNode3 parent) {
		this.parent = parent;
	}

	/** Puts the child at the index (growing the child list as needed) and becomes its parent. */
	public void addChild(TreeNode3 child, int index) {
		// Pads with nulls up to the index, so adding at 2 to an empty node gives [null, null,
		// child] and a child count of 3; adding at a used index replaces that child.
		while (children.size() <= index) {
			children.add(null);
		}
		children.set(index, child);
		child.setParent(this);
	}

	public void addChild(TreeNode3 child) {
		addChild(child, children.size());
	}

	public TreeNode3 getChild(int index) {
		return children.get(index);
	}

	public int getChildCount() {
		return children.size();
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + "]";
	}
}
