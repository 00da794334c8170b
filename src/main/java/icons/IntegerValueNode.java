package icons;

/**
 * The Class IntegerValueNode.
 */
public class IntegerValueNode extends AbstractNode {

    /**
     * Instantiates a new int value node.
     *
     * @param id
     *            the id
     */
    public IntegerValueNode(int id) {
        super(id);
    }

    /**
     * Instantiates a new int value node.
     *
     * @param context
     *            the context
     * @param id
     *            the id.
     */
    public IntegerValueNode(NodeContext context, int id) {
        super(context, id);
    }

    /** {@inheritDoc} */
    @Override
    public Object accept(NodeVisitor visitor, Object arg) {
        // Overload resolution picks the visit method for IntegerValueNode at compile time from the
        // static type of this.
        return visitor.visit(this, arg);
    }
}
