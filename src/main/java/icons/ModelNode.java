package icons;

public class ModelNode extends AbstractNode {
    public ModelNode(int type) {
        super(type);
    }

    public ModelNode(NodeContext context, int type) {
        super(context, type);
    }

    /**
     * Visitor double dispatch: picks the ModelNode overload of visit and passes its result back.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object arg) {
        return visitor.visit(this, arg);
    }
}
