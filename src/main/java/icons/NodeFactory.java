/*
 * Builds the pieces for one shape type: layouts for a node's children and leaf browser items for
 * related elements. getCurrent makes a shared factory for the "Node" type lazily, under a lock;
 * other types make their own instances.
 */
package icons;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Makes the parts of one kind of node: it names the type of the diagram nodes it builds and makes
 * the browser items that list the elements related to a node's element.
 */
public class NodeFactory {
	private static NodeFactory current;

	private final String typeName;

	public NodeFactory(String typeName) {
		this.typeName = typeName;
	}

	/** The shared factory, made on first use for plain nodes ("Node"). */
	public static synchronized NodeFactory getCurrent() {
		if (current == null) {
			current = new NodeFactory("Node"); //$NON-NLS-1$
		}
		return current;
	}

	/** The shape type name of the nodes this factory builds. */
	public String getTypeName() {
		return typeName;
	}

	/** The layout of a node's children: an owner layout for nodes that own other figures. */
	public NodeLayout createLayout(BaseNode node) {
		// Nodes that implement OwnerSupport get an OwnerLayout; all others get the plain
		// NodeLayout.
		return (node instanceof OwnerSupport) ? new OwnerLayout(node) : new NodeLayout(node);
	}

	/** A browser item for a related element; it has no children of its own. */
	public DefaultMutableTreeNode createItem(RelationHolder holder) {
		// Passing false makes the item refuse children, so adding a child to it fails.
		return new DefaultMutableTreeNode(holder, false);
	}
}
