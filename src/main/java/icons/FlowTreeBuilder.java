package icons;

/**
 * Builds the node tree of a flow view: its root, and the node that ends the flow from it.
 */
public interface FlowTreeBuilder {

	FlowNode buildRoot();

	FlowNode resolveNode(FlowNode root);
}
