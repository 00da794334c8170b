package icons;

import java.util.List;

/**
 * An edge of a flow graph, from a source node to a target node. With notify true (the
 * one-argument forms) the nodes' edge lists are kept in step; with notify false only the edge
 * changes.
 */
public class LeafNode extends Column {
	private TreeGroup source;
	private TreeGroup target;

	public LeafNode(String label) {
		super(label);
	}

	public TreeGroup getSource() {
		return source;
	}

	public void setSource(TreeGroup node) {
		setSource(node, true);
	}

	public void setSource(TreeGroup node, boolean notify) {
		TreeGroup old = source;
		if (old == node) {
			return;
		}
		source = node;
		if (notify) {
			if (old != null) {
				old.removeOutgoing(this, false);
			}
			if (node != null) {
				node.addOutgoing(this, false);
			}
		}
	}

	public TreeGroup getTarget() {
		return target;
	}

	public void setTarget(TreeGroup node) {
		setTarget(node, true);
	}

	public void setTarget(TreeGroup node, boolean notify) {
		TreeGroup old = target;
		if (old == node) {
			return;
		}
		target = node;
		if (notify) {
			if (old != null) {
				old.removeIncoming(this, false);
			}
			if (node != null) {
				node.addIncoming(this, false);
			}
		}
	}

	/** Makes the node the target of this edge. */
	@Override
	public void attach(TreeGroup node, boolean notify) {
		setTarget(node, notify);
	}

	/** The target, if any. */
	@Override
	public Column[] getChildren() {
		List<Column> result = newList();
		addOnce(result, target);
		return toArray(result);
	}

	/** The source and the target. */
	@Override
	public Column[] getNeighbours() {
		List<Column> result = newList();
		addOnce(result, source);
		addOnce(result, target);
		return toArray(result);
	}
}
