/*
 * AbstractNode subclass whose accept calls the visitor's visit overload for TypedOperatorNode and
 * returns its result.
 */
package icons;

public class TypedOperatorNode extends AbstractNode {
	public TypedOperatorNode(int iconIndex) {
		super(iconIndex);
	}

	public TypedOperatorNode(NodeContext context, int iconIndex) {
		super(context, iconIndex);
	}

	@Override
	public Object accept(NodeVisitor nodeVisitor, Object arg) {
		return nodeVisitor.visit(this, arg);
	}
}
