/*
 * Selection handle tied to the SelectTool that created it, kept in a field, and it is never sticky
 * or connectable.
 */
package icons;

public class NodeHandle extends HandleBase
{
	final SelectTool owner;

	protected NodeHandle(SelectTool owner, Element2 node)
	{
		super(owner, node);
		this.owner = owner;
	}

	@Override
	public boolean isSticky()
	{
		return false;
	}

	@Override
	public boolean isConnectable() {
	    return false;
	}
}
