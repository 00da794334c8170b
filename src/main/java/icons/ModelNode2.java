package icons;

/**
 * Tree node that dispatches to the matching visitor method.
 */
public class ModelNode2 extends AbstractNode {

    public ModelNode2(int id) {
        super(id);
    }

    public ModelNode2(NodeContext context, int id) {
        super(context, id);
    }

    /**
     * Calls visit with the static type ModelNode2, so the overload chosen follows this class.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object context) {
        return visitor.visit(this, context);
    }
}
