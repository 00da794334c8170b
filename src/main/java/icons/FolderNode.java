/*
 * A container node of the model tree whose only added state is one remembered child; callers set
 * and clear that reference, and passing null clears it.
 */
package icons;

/** A node of the model tree for an element that holds others (a package, a folder, a viewpoint...). */
public class FolderNode extends ElementTreeNode {
	/** The child node marked as selected, e.g. the diagram node being moved among its siblings. */
	private ElementTreeNode selectedNode;

	public FolderNode(ModelElement2 element, TreeOptions options) {
		super(element, options);
	}

	public ElementTreeNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(ElementTreeNode selectedNode) {
		this.selectedNode = selectedNode;
	}
}
