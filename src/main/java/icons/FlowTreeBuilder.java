package icons;

/**
 * Builds the node tree of a flow view: its root, and the node that ends the flow from it.
 */
public interface FlowTreeBuilder {

	/** The root node built for the path, or null when the path gives none. */
	NodeGroup getBuiltView();

	/** The node resolved from the root (the root itself when nothing needs resolving). */
	NodeGroup resolve(NodeGroup root);
}
