/*
 * Extends Shape2 with four plain properties: index, kind, transform and a NodeState. The transform
 * is copied on get and on set, so the stored one cannot change behind the model. The node is
 * shared as it is. getNodeState and setNodeState are aliases that go through getNode and setNode,
 * so an override of those two covers both names.
 */
package icons;

import java.awt.geom.AffineTransform;

/**
 * Stored style of a drawn shape: its position in the style list, its kind, its transform and the
 * stored state of its shape part (getNode/getNodeState). As the state of a transformed node it
 * carries the drawn object's id and type too.
 */
public class StyleModel extends Shape2 {
	private int index;
	private int kind;
	private AffineTransform transform;
	private NodeState node;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public AffineTransform getTransform() {
		return transform == null ? null : new AffineTransform(transform);
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform == null ? null : new AffineTransform(transform);
	}

	public NodeState getNode() {
		return node;
	}

	public void setNode(NodeState node) {
		this.node = node;
	}

	/** Same as {@link #getNode()}. */
	public NodeState getNodeState() {
		return getNode();
	}

	/** Same as {@link #setNode(NodeState)}. */
	public void setNodeState(NodeState node) {
		setNode(node);
	}
}
