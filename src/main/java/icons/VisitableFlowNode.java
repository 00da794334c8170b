/*
 * Tree node that supports visitors by double dispatch: accept calls the visitor's visit with this
 * node and the user value and returns the visitor's result.
 */
package icons;

public class VisitableFlowNode extends TreeNode3 {

    public VisitableFlowNode(final int iconIndex) {
        super(iconIndex);
    }

    public VisitableFlowNode(final NodeParent p, final int iconIndex) {
        super(p, iconIndex);
    }

    @Override
    public Object accept(final NodeVisitor2 visitor, final Object user) {
        return visitor.visit(this, user);
    }
}
