/*
 * Declares one abstract visit per TreeNode3 kind, with no defaults, so every visitor must
 * implement all ten overloads. Each overload is chosen by the static type the node passes in
 * accept.
 */
package icons;

/**
 * A visitor of a syntax tree of {@link TreeNode3}s: each node kind calls the overload taking its
 * own class (double dispatch); other nodes call the general one.
 */
public interface NodeVisitor2 {
	Object visit(TreeNode3 node, Object data);

	Object visit(TreeNodeA node, Object data);

	Object visit(TreeNodeB node, Object data);

	Object visit(TreeNodeC node, Object data);

	Object visit(IntNode node, Object data);

	Object visit(IntTreeNode node, Object data);

	Object visit(ElementNode2 node, Object data);

	Object visit(VisitableFlowNode node, Object data);

	Object visit(VisitorNode2 node, Object data);

	Object visit(VisitorNode3 node, Object data);
}
