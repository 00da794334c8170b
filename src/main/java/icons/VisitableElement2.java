/*
 * AbstractNode subtype whose accept passes itself and arg to nodeVisitor.visit and returns the
 * visitor's result.
 */
package icons;

public class VisitableElement2 extends AbstractNode {
	public VisitableElement2(int kind) {
		super(kind);
	}

	public VisitableElement2(NodeContext context, int kind) {
		super(context, kind);
	}

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object arg) {
        return nodeVisitor.visit(this, arg);
    }
}
