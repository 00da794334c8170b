/*
 * A node whose accept passes itself and the handback to the visitor's visit, returning that call's
 * result.
 */
package icons;

public class VisitableNode5 extends AbstractNode {

    public VisitableNode5(int index) {
        super(index);
    }

    public VisitableNode5(NodeContext context, int index) {
        super(context, index);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object handback) {
        return visitor.visit(this,handback);
    }
}
