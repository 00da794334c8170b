/*
 * An action whose apply resolves its jump node's target in a fresh context and stores the result
 * as the next step.
 */
package icons;

class LookupAction extends Action2 {
  final TreeWalker resolver;
  final JumpNode table;
  final Node2 origin;

  LookupAction(TreeWalker resolver, Node2 node, Step2 next, JumpNode table, Node2 origin) {
    super(node, next);
    this.resolver = resolver;
    this.table = table;
    this.origin = origin;
  }

  @Override
  protected void apply() {
    Context context = new Context(this.resolver);
    Step2 next = TreeWalker.resolveTarget(this.resolver, this.table, false, context);
    if (next instanceof Leaf) {
      Leaf leaf = (Leaf)next;
      Scope scope = leaf.findScope();
      Node2 scopeNode = scope.getNode();
      // a target that leads back to the origin node is discarded
      if (scopeNode == this.origin) {
        next = null;
      }
    } else if (next == null && context.hasMatch((Node2)this.table)) {
      next = new EmptyStep();
    }

    this.setNext(next);
  }
}
