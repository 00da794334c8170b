package icons;

/**
 * An item of the node tree built for a flow view: a node, or a leaf hanging from one.
 */
public interface FlowTreeItem {
}
