/*
 * Forms a tree of per-step contexts while a flow view is built. Each context registers itself with
 * its parent when it is constructed. Each also collects the nodes made for its step, ignoring
 * nulls and duplicates.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The context of one step of a path as a flow view is built: the path and the index of the step,
 * the nodes built for the step, and the contexts nested in it (such as those of its branches).
 */
public class FlowContext {
	private final PathBuilder path;
	private final int index;
	private final List<FlowTreeItem> nodes = new ArrayList<FlowTreeItem>();
	private final List<FlowContext> children = new ArrayList<FlowContext>();

	/** A context for the step at the index of the path, nested in the parent (null for a root). */
	public FlowContext(FlowContext parent, PathBuilder path, int index) {
		this.path = path;
		this.index = index;
		if (parent != null) {
			// Because registration happens here, a child is in its parent's list from construction
			// on, in creation order.
			parent.children.add(this);
		}
	}

	public PathBuilder getPath() {
		return path;
	}

	public int getIndex() {
		return index;
	}

	/** The nested contexts, in the order they were made. */
	public Iterator getChildren() {
		return children.iterator();
	}

	/** The node built first for the step, or null while none is. */
	public FlowTreeItem getNode() {
		// Nodes added later are kept, but only the first one is returned here.
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	/** Records a node built for the step (once). */
	public void addNode(FlowTreeItem node) {
		if (node != null && !nodes.contains(node)) {
			nodes.add(node);
		}
	}
}
