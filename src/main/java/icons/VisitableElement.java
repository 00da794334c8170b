/*
 * Node type whose accept passes itself and the given argument to the visitor's visit and returns
 * the visitor's result.
 */
package icons;

public class VisitableElement extends AbstractNode {


    public VisitableElement(int flags) {
        super(flags);
    }

    public VisitableElement(NodeContext ctx, int flags) {
        super(ctx, flags);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object arg) {
        return visitor.visit(this, arg);
    }

}
