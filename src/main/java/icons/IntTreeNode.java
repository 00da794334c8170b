package icons;

// a tree node built from an int; a NodeVisitor2 is dispatched on it through accept.
public class IntTreeNode extends TreeNode3 {
  
  public IntTreeNode(int value) {
    super(value);
  }

  public IntTreeNode(NodeParent parent, int value) {
    super(parent, value);
  }
  
  @Override
  public Object accept(NodeVisitor2 visitor, Object o) {
     // Static type of this selects the most specific visit overload at compile time.
     return visitor.visit(this, o);
  }

}
