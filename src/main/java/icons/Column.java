/*
 * Base of the flow-graph elements a layout builds. Each holds an optional label, the diagram item
 * it stands for, and a list of following elements created on first use. attach links a node after
 * this one without duplicates, and getChildren and getNeighbours return that list as a new array.
 * getName falls back from the label to the item's model name. One static flag, shared by every
 * instance, marks when change handling is suspended.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of the flow graph that a layout builds from the items of a diagram: a node
 * ({@link TreeGroup}) or an edge ({@link LeafNode}). It stands for one diagram item (its element,
 * which is also its type for the flow builders) and has a label. getChildren gives the elements
 * that follow it in the flow, getNeighbours every element linked to it in either direction.
 * While the graph is built, change handling is suspended for all elements
 * ({@link #setSuspended}).
 */
public abstract class Column {
	/**
	 * Static, so one setting covers every element; it stays as set until a caller changes it.
	 */
	private static boolean suspended;

	private String label;
	private ColumnType element;
	/** The elements linked after a plain element (nodes and edges keep their own links). */
	private List<Column> following;

	protected Column() {
	}

	protected Column(String label) {
		this.label = label;
	}

	/** Whether change handling is suspended (while a layout builds its graph). */
	public static boolean isSuspended() {
		return suspended;
	}

	public static void setSuspended(boolean value) {
		suspended = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/** The label, or else the name of the element ("" with neither). */
	public String getName() {
		if (label != null) {
			return label;
		}
		// Each step tolerates null, so an element with no item, or an item whose model has no
		// name, yields "".
		ModelElement2 model = element != null ? element.getElement() : null;
		String name = model != null ? model.getName() : null;
		return name != null ? name : "";
	}

	/** The diagram item this element stands for, or null (e.g. for a copy). */
	public ColumnType getElement() {
		return element;
	}

	public void setElement(ColumnType element) {
		this.element = element;
	}

	/** The item the flow builders classify this element by: its element. */
	public ColumnType getType() {
		return element;
	}

	/** The elements that follow this one in the flow (never null). */
	public Column[] getChildren() {
		// Builds a new array on each call, so callers can change it without touching the links; an
		// element never attached gives an empty array.
		return following == null ? new Column[0] : toArray(following);
	}

	/** Every element linked to this one, in either direction (never null). */
	public Column[] getNeighbours() {
		// Only outgoing links are held at this level, so the neighbours are the children.
		return getChildren();
	}

	/**
	 * Links the node after this element in the flow: a node takes it as a child, an edge takes it
	 * as its target.
	 */
	public void attach(TreeGroup node) {
		attach(node, true);
	}

	/** Links the node after this element (notify: whether the node's side is updated too). */
	public void attach(TreeGroup node, boolean notify) {
		// The list is created on the first attach, so an element never linked keeps it null.
		if (following == null) {
			following = newList();
		}
		// addOnce drops null and any node already linked, so attaching the same node twice keeps
		// one link.
		addOnce(following, node);
	}

	/** Adds the element once, skipping null. */
	protected static void addOnce(List<Column> into, Column element) {
		// contains compares with equals and scans the whole list, so the check is linear in its
		// size.
		if (element != null && !into.contains(element)) {
			into.add(element);
		}
	}

	protected static Column[] toArray(List<Column> list) {
		// The array is sized to the list, so toArray fills and returns that same array.
		return list.toArray(new Column[list.size()]);
	}

	protected static List<Column> newList() {
		return new ArrayList<Column>();
	}

	@Override
	public String toString() {
		String name = getClass().getSimpleName();
		// Shows the label when set, else the item, else only the class name, e.g.
		// "TreeGroup[Start]".
		return label != null ? name + "[" + label + "]" : element != null ? name + "[" + element + "]" : name;
	}
}
