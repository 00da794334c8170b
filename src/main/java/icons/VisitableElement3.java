package icons;

/**
 * Implements a visitable element.
 */
public class VisitableElement3 extends AbstractNode
{
    /**
     * Initializes a new instance of the VisitableElement3 class.
     *
     * @param port
     *            the graph port.
     */
    public VisitableElement3(int port)
    {
        super(port);
    }

    /**
     * Initializes a new instance of the VisitableElement3 class.
     *
     * @param context
     *            the graph context.
     * @param port
     *            the graph port.
     */
    public VisitableElement3(NodeContext context, int port)
    {
        super(context, port);
    }

    /**
     * Visitor pattern method
     */
    public Object accept(NodeVisitor v, Object p)
    {
        return v.visit(this, p);
    }
}
