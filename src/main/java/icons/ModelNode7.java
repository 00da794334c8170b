/*
 * A concrete node type that passes its type code, and optionally a context, to AbstractNode, and
 * adds only visitor dispatch to the ModelNode7 overload of NodeVisitor.visit.
 */
package icons;

public class ModelNode7 extends AbstractNode {
    public ModelNode7(int type) {
        super(type);
    }

    public ModelNode7(NodeContext context, int type) {
        super(context, type);
    }

    /**
     * Visitor double dispatch: picks the ModelNode7 overload of visit and passes its result back.
     */
    @Override
    public Object accept(NodeVisitor visitor, Object arg) {
        return visitor.visit(this, arg);
    }
}
