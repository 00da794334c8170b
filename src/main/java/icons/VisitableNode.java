package icons;

/**
 * A node that is compatible with NodeVisitor. To allow the visitor
 * to function with this type of node add the statement
 * <code>return v.visit(this, argument);</code> to any <code>accept</code>
 * method in any sub class which overrides it.
 */
public class VisitableNode extends AbstractNode
{
  /**
   * Initialise the node with its tag.
   * @param tag the tag identifying the type of node.
   */
  public VisitableNode(int tag)
  {
    super(tag);
  }

  /**
   * Initialise the node with its tag and node context.
   * @param tag the tag identifying the type of node.
   * @param context the node context.
   */
  public VisitableNode(NodeContext context, int tag)
  {
    super(context, tag);
  }

  /**
   * Accept a visitor.
   * @param visitor the visitor.
   * @param param the parameter passed to the visitor.
   * @return whatever is returned by the visitor.
   */
  @Override
  public Object accept(NodeVisitor visitor, Object param)
  {
    // The visit overload is chosen at compile time from the static type VisitableNode. This is why
    // a subclass must repeat this line to reach an overload taking its own type.
    return visitor.visit(this, param);
  }
}
