/*
 * Routes each node type to its own overload through the node's accept, with every default
 * forwarding node and data unchanged to visitNode. A visitor therefore needs to implement only
 * visitNode, and overrides just the types it treats differently. The return value of visitNode is
 * passed back as the overload's result.
 */
package icons;

/**
 * Visits the nodes of a syntax tree. Each node type has its own overload, reached through
 * the node's {@code accept}; every overload falls back to {@link #visitNode}, so a visitor
 * implements visitNode and overrides the overloads for the node types it treats apart.
 */
public interface NodeVisitor {

	/** Visits a node that has no overload of its own, and is where the overloads fall back to. */
	Object visitNode(AbstractNode node, Object data);

	/**
	 * Java picks an overload by the argument's static type at compile time, so a node's accept
	 * must pass this typed as its own class to reach the matching overload.
	 */
	default Object visit(ActionNode node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * This method and visitElementNode have names of their own, so a node must call them by name;
	 * overloading never selects them.
	 */
	default Object visitElementLeafNode(ElementVisitorLeafNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visitElementNode(ElementVisitorNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ExpressionNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(GroupNode2 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(IntegerSlotNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(IntegerValueNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ItemNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(LeafNode2 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ModelLeafNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ModelNode7 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ModelNode2 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ModelNode9 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(TypedLeafNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(TypedNode2 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(TypedOperatorNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(ValueNode node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * An override here changes only the nodes whose accept calls this exact overload; nodes of
	 * other types still fall back to visitNode.
	 */
	default Object visit(VisitableElement node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableElement2 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableElement3 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableItem node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableLink node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode2 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode3 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode4 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode5 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableObject node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableShape node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitorNode node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode node, Object data) {
		return visitNode(node, data);
	}
}
