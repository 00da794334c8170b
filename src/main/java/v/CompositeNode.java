/*
 * Navigation over a tree of docking nodes: one parent and child nodes.
 */
package v;

/**
 * A docking element made of others: it has a parent node and child nodes (null when none).
 */
public interface CompositeNode extends ModelElement {

	CompositeNode getParentNode();

	CompositeNode[] getChildNodes();
}
