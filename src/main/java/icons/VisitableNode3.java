package icons;

/**
 *   An implementation of <code>AbstractNode</code> that can accept a
 *   <code>NodeVisitor</code>.
 */
public class VisitableNode3 extends AbstractNode
{
    /**
     * @param type Integer idenfying the type of Node.
     */
    public VisitableNode3(int type)
    {
	  super(type);
    }
    
    /**
     * @param environment Context passed on to the base node.
     * @param type Integer idenfying the type of Node.
     */
    public VisitableNode3(NodeContext environment, int type)
    {
	  super(environment, type);
    }
  
  /**
   * Lets the given visitor visit this Node.
   * @param action Visitor to apply to this Node.
   * @param arg Argument passed on to the visitor.
   * @return The visitor's result.
   */
  @Override
  public Object accept(NodeVisitor action, Object arg)
  {
    // The visit overload is chosen at compile time from the static type of this, so subclasses
    // needing another overload must override accept.
    return action.visit(this, arg);
  }   
}
