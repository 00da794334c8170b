/*
 * Both constructors defer to VisitableNode, and accept passes this node and data to the visitor,
 * returning its result.
 */
package icons;

public class VisitableNode14 extends VisitableNode {

    public VisitableNode14(int n) {
        super(n);
    }

    public VisitableNode14(Tree tree, int n) {
        super(tree, n);
    }

    @Override
    public Object accept(Visitor v, Object data) {
        return v.visit(this, data);
    }
}
