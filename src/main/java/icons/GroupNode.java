package icons;

public class GroupNode extends AbstractNode {

	public GroupNode(int type) {
		super(type);
	}

	public GroupNode(NodeContext parent, int type) {
		super(parent, type);
	}

	/**
	 * 给访问者开门
	 * 
	 * @param arg
	 */
	@Override
	public Object accept(NodeVisitor visitor, Object arg) {
		// Repeated in each node subclass so the GroupNode overload of visit is chosen.
		return visitor.visit(this, arg);
	}

}
