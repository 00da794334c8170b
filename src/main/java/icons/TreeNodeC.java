/*
 * Constructors pass index, and optionally parent, to TreeNode3; accept calls the visitor's visit
 * with this node and x, returning its result.
 */
package icons;

public class TreeNodeC extends TreeNode3
{
  public TreeNodeC(final int index)
  {
    super(index);
  }

  public TreeNodeC(final NodeParent parent, final int index)
  {
    super(parent, index);
  }

  @Override
  public Object accept(final NodeVisitor2 visitor, final Object x)
  {
    return visitor.visit(this, x);
  }

}
