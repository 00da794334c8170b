/*
 * Node whose accept passes itself and the data to the visitor's matching visit overload, returning
 * that result.
 */
package icons;

public class VisitableNode extends AbstractNode {

	public VisitableNode(int id) {
		super(id);
	}

	public VisitableNode(NodeContext ctxt, int id) {
		super(ctxt, id);
	}

	@Override
	public Object accept(NodeVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}

}
