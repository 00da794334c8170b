/*
 * Tree node with visitor support: accept passes this node to visitor.visit, selecting the
 * ElementNode2 overload.
 */
package icons;

public class ElementNode2 extends TreeNode3 {

    public ElementNode2(int id) {
        super(id);
    }

    public ElementNode2(NodeParent owner, int id) {
        super(owner, id);
    }

    @Override
    public Object accept(NodeVisitor2 visitor, Object arg) {
        return visitor.visit(this, arg);
    }


}
