/*
 * A concrete node type whose constructors pass an id, optionally with a context, to AbstractNode.
 * Its only behavior is routing a visitor to the ModelNode9 overload.
 */
package icons;

public class ModelNode9 extends AbstractNode
{
    public ModelNode9(int id)
    {
        super(id);
    }

    public ModelNode9(NodeContext context, int id)
    {
        super(context, id);
    }

    /**
     * Double dispatch: the visitor overload for ModelNode9 runs, and its result is returned
     * unchanged.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
