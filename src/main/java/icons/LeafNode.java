package icons;

public class LeafNode extends AbstractNode {

	public LeafNode(int type) {
		super(type);
	}

	public LeafNode(NodeContext parent, int type) {
		super(parent, type);
	}

	/**
	 * 给访问者开门
	 * 
	 * @param arg
	 */
	@Override
	public Object accept(NodeVisitor visitor, Object arg) {
		// Repeated in each node subclass so the LeafNode overload of visit is chosen.
		return visitor.visit(this, arg);
	}

}
