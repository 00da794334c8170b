/*
 * Both constructors defer to VisitableNode, and accept passes this node and data to the visitor,
 * returning its result.
 */
package icons;

public class VisitableNode1 extends VisitableNode {

    public VisitableNode1(int n) {
        super(n);
    }

    public VisitableNode1(Tree tree, int n) {
        super(tree, n);
    }

    @Override
    public Object accept(Visitor v, Object data) {
        return v.visit(this, data);
    }
}
