/*
 * Both constructors defer to VisitableNode, and accept passes this node and data to the visitor,
 * returning its result.
 */
package icons;

public class VisitableNode11 extends VisitableNode {

    public VisitableNode11(int n) {
        super(n);
    }

    public VisitableNode11(Tree tree, int n) {
        super(tree, n);
    }

    @Override
    public Object accept(Visitor v, Object data) {
        return v.visit(this, data);
    }
}
