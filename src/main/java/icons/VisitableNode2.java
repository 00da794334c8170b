/*
 * Node that joins the visitor pattern by passing itself to the visitor.
 */
package icons;

public class VisitableNode2 extends AbstractNode
{

	public VisitableNode2(int i)
	{
		super(i);
	}

	public VisitableNode2(NodeContext context, int i)
	{
		 super(context, i);
	}

	@Override
	public Object accept(NodeVisitor visitor, Object data)
	{
		 // Double dispatch; the visitor's result is returned unchanged.
		 return visitor.visit(this, data);
	}
}
