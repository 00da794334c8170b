package icons;

/** A node of the model tree for an element that holds others (a package, a folder, a viewpoint...). */
public class FolderNode extends ElementTreeNode {
	public FolderNode(ModelElement2 element, TreeOptions options) {
		super(element, options);
	}
}
