package icons;

/**
 * The Class IntegerSlotNode.
 */
public class IntegerSlotNode extends AbstractNode {

    /**
     * Instantiates a new int slot node.
     *
     * @param id
     *            the id
     */
    public IntegerSlotNode(int id) {
        super(id);
    }

    /**
     * Instantiates a new int slot node.
     *
     * @param context
     *            the context
     * @param id
     *            the id.
     */
    public IntegerSlotNode(NodeContext context, int id) {
        super(context, id);
    }

    /** {@inheritDoc} */
    @Override
    public Object accept(NodeVisitor visitor, Object arg) {
        // Overload resolution picks the visit method for IntegerSlotNode at compile time from the
        // static type of this.
        return visitor.visit(this, arg);
    }
}
