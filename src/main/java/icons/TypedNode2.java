/*
 * AbstractNode subclass whose accept calls the visitor's visit overload for TypedNode2 and returns
 * its result.
 */
package icons;

public class TypedNode2 extends AbstractNode {
	public TypedNode2(int iconIndex) {
		super(iconIndex);
	}

	public TypedNode2(NodeContext context, int iconIndex) {
		super(context, iconIndex);
	}

	@Override
	public Object accept(NodeVisitor nodeVisitor, Object arg) {
		return nodeVisitor.visit(this, arg);
	}
}
