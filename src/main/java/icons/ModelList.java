/*
 * Collects the change of one list property. Nodes are appended in the order they are added, the
 * new order is set separately, and the conflict source carries property change events.
 */
package icons;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * A change of a list property of an element (e.g. its "sprints" or "rows"): the property name,
 * the changed entries (added, updated or deleted nodes) and, when the order changed, the ids of
 * the entries in their new order. A conflict found on the list is announced through its conflict
 * source ("conflict" property).
 */
public class ModelList {
	private final String name;

	/**
	 * Keeps insertion order and allows duplicates; nothing is ever removed.
	 */
	private final List<ModelNode> nodes = new ArrayList<ModelNode>();

	private String[] strings;

	/**
	 * Built with this list as the event source, so conflict listeners can tell which list fired.
	 */
	private final PropertyChangeSupport conflictSource = new PropertyChangeSupport(this);

	public ModelList(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addNode(ModelNode node) {
		nodes.add(node);
	}

	/** The changed entries, or null when there are none. */
	public ModelNode[] getNodes() {
		// Gives a new array on each call, and null rather than an empty array when no node was
		// added, so callers must check for null.
		return nodes.isEmpty() ? null : nodes.toArray(new ModelNode[nodes.size()]);
	}

	/** The entries of the list change (the same as {@link #getNodes()}). */
	public ModelNode[] getItems() {
		return getNodes();
	}

	/** The ids of the entries in their new order, or null when the order did not change. */
	public String[] getStrings() {
		return strings;
	}

	public void setStrings(String[] strings) {
		this.strings = strings;
	}

	public PropertyChangeSupport getConflictSource() {
		return conflictSource;
	}
}
