/*
 * Node subclass whose accept passes this node and arg to the visitor's ActionNode-typed visit
 * overload and returns its result.
 */
package icons;

public class ActionNode extends AbstractNode {

	public ActionNode(int type) {
		super(type);
	}

	public ActionNode(NodeContext parent, int type) {
		super(parent, type);
	}

	/**
	 * 给访问者开门
	 * 
	 * @param arg
	 */
	@Override
	public Object accept(NodeVisitor visitor, Object arg) {
		return visitor.visit(this, arg);
	}

}
