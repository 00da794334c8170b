package icons;

/**
 * Tree node that dispatches to the matching visitor method.
 */
public class ModelLeafNode extends AbstractNode {

    public ModelLeafNode(int id) {
        super(id);
    }

    public ModelLeafNode(NodeContext context, int id) {
        super(context, id);
    }

    /**
     * Calls visit with the static type ModelLeafNode, so the overload chosen follows this class.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object context) {
        return visitor.visit(this, context);
    }
}
