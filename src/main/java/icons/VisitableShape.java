/*
 * Shape node whose accept hands itself and the data to the visitor's matching visit overload,
 * returning that result.
 */
package icons;

public class VisitableShape extends AbstractNode {

	public VisitableShape(int i) {
		super(i);
	}

	public VisitableShape(NodeContext ctxt, int i) {
		super(ctxt, i);
	}

	@Override
	public Object accept(NodeVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}

}
