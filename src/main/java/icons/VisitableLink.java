/*
 * Link node whose accept hands itself and the data to the visitor's visit overload, returning its
 * result.
 */
package icons;

public class VisitableLink extends AbstractNode {

	public VisitableLink(int i) {
		super(i);
	}

	public VisitableLink(NodeContext ctxt, int i) {
		super(ctxt, i);
	}

	@Override
	public Object accept(NodeVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}

}
