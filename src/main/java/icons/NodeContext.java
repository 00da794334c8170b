/*
 * Assembles a node tree bottom-up from open and close calls made in nesting order. Closed nodes
 * pile up in a list. Each open node records, as a mark on a stack, how long that list was when it
 * opened. Closing takes every node added after the last mark as the closed node's children, then
 * puts the node itself on the list, so after the outermost close the list holds just the root.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a tree of {@link AbstractNode}s while a parse runs: a node opened with
 * {@link #openNode} collects the nodes closed after it, and {@link #closeNode} makes them its
 * children. Nodes created for this context keep it (see {@link AbstractNode#getContext()}).
 */
public class NodeContext {

	/** Closed nodes not yet taken as children, in the order they were closed. */
	private final List<AbstractNode> nodes = new ArrayList<AbstractNode>();
	/** For each open node, the number of closed nodes there were when it was opened. */
	private final List<Integer> marks = new ArrayList<Integer>();

	/** Opens a node: the nodes closed from now until it is closed become its children. */
	public void openNode(AbstractNode node) {
		// Only the current count is recorded, so the node passed in does not take part.
		marks.add(Integer.valueOf(nodes.size()));
	}

	/** Closes the most recently opened node, gives it its children and returns it. */
	public AbstractNode closeNode(AbstractNode node) {
		// Uses the most recent mark whatever node is passed. Closing with no node open removes
		// from an empty list and throws IndexOutOfBoundsException.
		int mark = marks.remove(marks.size() - 1).intValue();
		// The children are a view of the list's tail. Clearing that view takes them out of the
		// list. For example, open A, close B, close C, then close A: A gets B and C, and the list
		// holds only A.
		List<AbstractNode> children = nodes.subList(mark, nodes.size());
		for (AbstractNode child : children) {
			node.addChild(child);
		}
		children.clear();
		nodes.add(node);
		return node;
	}

	/** The node closed last, when no node is open any more: the root of the tree. */
	public AbstractNode rootNode() {
		// Null when nothing has been closed; while nodes are still open, this is only the latest
		// closed node.
		return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
	}

	/** Forgets every node, open or closed. */
	public void reset() {
		// Marks are cleared too, so open nodes are forgotten along with the closed ones.
		nodes.clear();
		marks.clear();
	}
}
