/*
 * Concrete node type for visitor dispatch. accept calls visitor.visit with this node and the
 * caller's data and returns the visitor's result unchanged; both constructors forward to
 * AbstractNode.
 */
package icons;

/**
 * Represents a node.
 *
 */
public class VisitorNode extends AbstractNode {
    public VisitorNode(int modelType) {
        super(modelType);
    }

    public VisitorNode(NodeContext modelNodeContext, int modelType) {
        super(modelNodeContext, modelType);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object userData) {
        return visitor.visit(this, userData);
    }
}
