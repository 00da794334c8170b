/*
 * Maps link and back-link operations onto CompositeNode2's attach and detach of nodes and child
 * nodes. copyWith is overridden so that copies stay join nodes. copyWith uses the nodes map as a
 * memo from each original to its copy, so shared or cyclic references are copied only once.
 */
package icons;

import java.util.Map;

/**
 * The node a flow view builds where the flows of a path join: a flow node with two-way links
 * whose links are the nodes it follows and whose back links the nodes that follow it.
 */
public class FlowJoinNode extends CompositeNode2 {

	public FlowJoinNode(Column owner, ViewResult diagram) {
		super(owner, diagram);
	}

	/** Adds a node this one follows; with notify the node also gets this one after it. */
	public void addLinkInternal(ModelNode4 node, boolean notify) {
		attachNode(node, notify);
	}

	public void removeLinkInternal(FlowTreeItem node, boolean notify) {
		detachNode(node, notify);
	}

	/** Adds a node that follows this one; with notify the node also gets this one before it. */
	public void addBacklinkInternal(ModelNode4 node, boolean notify) {
		attachChildNode(node, notify);
	}

	public void removeBacklinkInternal(FlowTreeItem node, boolean notify) {
		detachChildNode(node, notify);
	}

	/** Copies as CompositeNode2 does, keeping the copy a join node with the same settings. */
	@Override
	public ModelNode4 copyWith(Map nodes) {
		FlowJoinNode node = (FlowJoinNode) nodes.get(this);
		if (node == null) {
			node = new FlowJoinNode(getOwner(), getDiagram());
			// The copy goes into the map before its siblings are copied, so a sibling that refers
			// back here reuses it instead of recursing forever.
			nodes.put(this, node);
			node.setJoinType(getJoinType());
			node.setShowChildren(isShowChildren());
			node.setShowLinks(isShowLinks());
			node.setNext(getFirstChild());
			node.setPrevious(this);
			setNext(node);
			// Siblings and after-siblings are copied through the same map and attached to the copy
			// in array order.
			ModelNode4[] siblings = getSiblings();
			if (siblings != null) {
				for (int i = 0; i < siblings.length; i++) {
					node.attachSibling(siblings[i].copyWith(nodes));
				}
			}
			ModelNode4[] after = getAfterSiblings();
			if (after != null) {
				for (int i = 0; i < after.length; i++) {
					node.moveTo(after[i].copyWith(nodes));
				}
			}
		}
		return node;
	}
}
