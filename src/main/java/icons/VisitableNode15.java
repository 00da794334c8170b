/*
 * Both constructors defer to VisitableNode, and accept passes this node and data to the visitor,
 * returning its result.
 */
package icons;

public class VisitableNode15 extends VisitableNode {

    public VisitableNode15(int n) {
        super(n);
    }

    public VisitableNode15(Tree tree, int n) {
        super(tree, n);
    }

    @Override
    public Object accept(Visitor v, Object data) {
        return v.visit(this, data);
    }
}
