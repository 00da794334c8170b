package icons;

public class ModelNode3 extends AbstractNode
{
    public ModelNode3(int id)
    {
        super(id);
    }

    public ModelNode3(NodeContext context, int id)
    {
        super(context, id);
    }

    /**
     * Double dispatch: the visitor overload for ModelNode3 runs, and its result is returned
     * unchanged.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
