/*
 * Node whose accept passes itself and the argument to the visitor's visit method, returning its
 * result.
 */
package icons;

public class VisitableObject extends AbstractNode {

	public VisitableObject(int wellKnownId) {
		super(wellKnownId);
	}

	public VisitableObject(NodeContext context, int wellKnownId) {
		super(context, wellKnownId);
	}

	@Override
	public Object accept(NodeVisitor visitor, Object argument) {
		return visitor.visit(this, argument);
	}
}
