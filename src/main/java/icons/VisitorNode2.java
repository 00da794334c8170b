/*
 * Tree node used with a visitor: accept passes this node and the data to the visitor's visit
 * method and returns its result.
 */
package icons;

public class VisitorNode2 extends TreeNode3 {
    public VisitorNode2(int type) {
        super(type);
    }

    public VisitorNode2(NodeParent parent, int type) {
        super(parent, type);
    }

    @Override
    public Object accept(NodeVisitor2 visitor, Object data) {
        return visitor.visit(this, data);
    }
}
