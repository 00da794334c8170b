/*
 * Node type that dispatches by calling the visitor's visit with itself and the argument, returning
 * whatever visit returns.
 */
package icons;

public class VisitableItem extends AbstractNode {

    public VisitableItem(int flags) {
        super(flags);
    }

    public VisitableItem(NodeContext ctx, int flags) {
        super(ctx, flags);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object arg) {
        return visitor.visit(this, arg);
    }
}
