/*
 * Creates a plain model element in the given repository.
 */
package icons;

/** Model element of a row of a desktop wireframe tree (kept in the {@link DesktopTreeModel}'s TreeItemContainer). */
public class TreeItemModel extends ModelElement {
	public TreeItemModel(ModelRepository repository) {
		super(repository);
	}
}
