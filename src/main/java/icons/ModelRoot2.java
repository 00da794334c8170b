/*
 * Keeps an ordered list of top-level tree nodes. addElement skips null but not duplicates,
 * removeElement drops the first equal node, and getNodes returns a fresh array, so changing that
 * array leaves the list as it is.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of a tree read from or written to a sheet: its top-level nodes, in order. A copy (see
 * {@link #copyFrom}) has its own list of top-level nodes; the nodes themselves are shared.
 */
public class ModelRoot2 {
	private final List<TreeElement> nodes = new ArrayList<TreeElement>();

	public ModelRoot2() {
	}

	/** Appends a top-level node. */
	public void addElement(TreeElement element) {
		if (element != null) {
			nodes.add(element);
		}
	}

	public boolean removeElement(TreeElement element) {
		return nodes.remove(element);
	}

	/** The top-level nodes. */
	public TreeElement[] getNodes() {
		return nodes.toArray(new TreeElement[nodes.size()]);
	}

	/** Same as {@link #getNodes()}: the nodes at the root. */
	public TreeElement[] getRoot() {
		return getNodes();
	}

	public int getNodeCount() {
		return nodes.size();
	}

	/** Takes the top-level nodes of the other root in place of its own. */
	public void copyFrom(ModelRoot2 other) {
		// Cleared first, so copying from null leaves this root empty rather than unchanged.
		nodes.clear();
		if (other != null) {
			nodes.addAll(other.nodes);
		}
	}
}
