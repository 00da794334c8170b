package icons;

/**
 * <b>VisitableNode4</b> is a visitable node in which the visitor can visit to
 * traverse the tree.
 *
 */
public class VisitableNode4 extends AbstractNode {

    /**
     * Constructor.
     *
     * @param mode
     *            the mode of this node.
     */
    public VisitableNode4(int mode) {
        // The mode is passed unchanged to the superclass; no range is checked here.
        super(mode);
    }

    /**
     * Constructor.
     *
     * @param nodeContext specifies a <code>NodeContext</code> object that
     *                provides the contextual information of this node.
     * @param mode the mode of this node.
     */
    public VisitableNode4(NodeContext nodeContext, int mode) {
        super(nodeContext, mode);
    }

    /**
     * Lets the visitor visit this node.
     *
     * @param visitor the visitor.
     * @param data the data passed to the visitor.
     * @return the result of the visit.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object data) {
        // Double dispatch: the visitor receives this node and the data unchanged, and its result
        // is returned as is.
        return visitor.visit(this, data);
    }
}
