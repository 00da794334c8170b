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

	/** The factory in use; made for plain nodes when none was set. */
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

	/** A browser item for a related element; it has no children of its own. */
	public DefaultMutableTreeNode createItem(RelationHolder holder) {
		return new DefaultMutableTreeNode(holder, false);
	}
}
