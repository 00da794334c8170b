/*
 * A tree node built from a type code, optionally under a parent context, whose accept hands itself
 * to the visitor's LeafNode2 overload.
 */
package icons;

public class LeafNode2 extends AbstractNode {

	public LeafNode2(int type) {
		super(type);
	}

	public LeafNode2(NodeContext parent, int type) {
		super(parent, type);
	}

	/**
	 * 给访问者开门
	 * 
	 * @param arg
	 */
	@Override
	public Object accept(NodeVisitor visitor, Object arg) {
		// Repeated in each node subclass so the LeafNode2 overload of visit is chosen.
		return visitor.visit(this, arg);
	}

}
