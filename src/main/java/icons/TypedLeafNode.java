/*
 * AbstractNode subclass whose accept calls the visitor's visit overload for TypedLeafNode and
 * returns its result.
 */
package icons;

public class TypedLeafNode extends AbstractNode {
	public TypedLeafNode(int iconIndex) {
		super(iconIndex);
	}

	public TypedLeafNode(NodeContext context, int iconIndex) {
		super(context, iconIndex);
	}

	@Override
	public Object accept(NodeVisitor nodeVisitor, Object arg) {
		return nodeVisitor.visit(this, arg);
	}

}
