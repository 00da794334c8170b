package icons;

public class ItemNode extends AbstractNode implements ContentItem {

	public ItemNode(int type) {
		super(type);
	}

	public ItemNode(NodeContext parent, int type) {
		super(parent, type);
	}

	/**
	 * 给访问者开门
	 * 
	 * @param arg
	 */
	@Override
	public Object accept(NodeVisitor visitor, Object arg) {
		// Repeated in each node subclass so the ItemNode overload of visit is chosen.
		return visitor.visit(this, arg);
	}

}
