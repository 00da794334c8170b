/*
 * Each call to of wraps the owner's "TreeItemContainer" holder element, found or made by holderIn,
 * in a new container object.
 */
package icons;

/**
 * The rows of a desktop wireframe tree: the children of a child element ("TreeItemContainer") of the
 * {@link DesktopTreeModel}, so they are saved with it.
 */
public class TreeItemContainer extends MetaModelElementContainer {
	public static final String MODEL_TYPE = "TreeItemContainer";

	public TreeItemContainer(ModelElement holder) {
		super(holder);
	}

	/** The container of the owner; made when there is none and create is true, else null. */
	static TreeItemContainer of(ModelElement owner, boolean create) {
		ModelElement holder = holderIn(owner, MODEL_TYPE, create);
		return holder == null ? null : new TreeItemContainer(holder);
	}
}
