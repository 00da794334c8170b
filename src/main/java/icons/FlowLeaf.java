/*
 * Base for leaf nodes that carry a connector element and find their target group among their
 * after-siblings.
 */
package icons;

/**
 * A leaf of a flow view: a flow, standing for the connector item it runs along. The branch node
 * it leads to is its shape (the group of nodes the flow goes on into).
 */
public abstract class FlowLeaf implements ModelNode4 {
	private Element2 element;

	/** The connector item of the flow, or null. */
	public Element2 getElement() {
		return element;
	}

	protected void setElement(Element2 element) {
		this.element = element;
	}

	/** The first branch node that follows this leaf, or null. */
	public NodeGroup getShape() {
		// Scans the after-siblings in order and returns the first NodeGroup, skipping other node
		// kinds. Returns null when there are no after-siblings or none is a group.
		ModelNode4[] after = getAfterSiblings();
		if (after != null) {
			for (int i = 0; i < after.length; i++) {
				if (after[i] instanceof NodeGroup) {
					return (NodeGroup) after[i];
				}
			}
		}
		return null;
	}

	/** The group the flow goes on into: the branch node that follows it, or null. */
	public NodeGroup getGroup() {
		return getShape();
	}
}
