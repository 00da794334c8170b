/*
 * Folder node that also remembers the owner it sits beside, so removing the owner can find and
 * take it out too.
 */
package icons;

/**
 * A node shown beside the node of its owner element for an element associated with that owner
 * (not one of its children); when the owner's node is removed, its child element nodes go with it
 * (see {@link ModelElementNode#findChildNodes}).
 */
public class ChildElementNode extends FolderNode {
	/**
	 * Typed as Object; any owner value is kept as given.
	 */
	private final Object owner;

	public ChildElementNode(ModelElement2 element, Object owner, TreeOptions options) {
		super(element, options);
		this.owner = owner;
	}

	/** The element this node is associated with. */
	public Object getOwnerElement() {
		return owner;
	}
}
