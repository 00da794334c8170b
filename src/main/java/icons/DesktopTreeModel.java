/*
 * Tree model element that reaches its row container through TreeItemContainer.of, passing itself
 * and the create flag.
 */
package icons;

/** Model element of a desktop wireframe tree ("WFDesktopTree"): it keeps its rows (TreeItemModels). */
public class DesktopTreeModel extends ModelElement {
	public DesktopTreeModel(ModelRepository repository) {
		super(repository);
	}

	/** The rows of the tree; the container is made when there is none and create is true, else null. */
	public TreeItemContainer getTreeItemContainer(boolean create) {
		return TreeItemContainer.of(this, create);
	}
}
