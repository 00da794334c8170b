/*
 * A node that takes a node type, optionally with a context, and answers a visitor by calling its
 * visit overload for ValueNode.
 */
package icons;

public class ValueNode extends AbstractNode {

  public ValueNode(int nodeType) {
    super(nodeType);
  }

  public ValueNode(NodeContext nodeContext, int nodeType) {
    super(nodeContext, nodeType);
  }

  @Override
  public Object accept(NodeVisitor nodeVisitor, Object object) {
    // Double dispatch: the visitor receives this node and the caller's argument, and its result is
    // returned unchanged.
    return nodeVisitor.visit(this, object);
  }
}
