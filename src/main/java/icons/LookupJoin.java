/*
 * An action whose apply resolves its list node's target, passing true to resolveTarget, and stores
 * the result as the next step.
 */
package icons;

class LookupJoin extends Action2 {
  final TreeWalker resolver;
  final ListNode join;
  final Node2 origin;

  LookupJoin(TreeWalker resolver, Node2 node, Step2 next, ListNode join, Node2 origin) {
    super(node, next);
    this.resolver = resolver;
    this.join = join;
    this.origin = origin;
  }

  @Override
  protected void apply() {
    Context context = new Context(this.resolver);
    Step2 next = TreeWalker.resolveTarget(this.resolver, this.join, true, context);
    if (next instanceof Leaf) {
      Leaf leaf = (Leaf)next;
      Scope scope = leaf.findScope();
      Node2 scopeNode = scope.getNode();
      // a target that leads back to the origin node is discarded
      if (scopeNode == this.origin) {
        next = null;
      }
    } else if (next == null && context.hasMatch((Node2)this.join)) {
      next = new EmptyStep();
    }

    this.setNext(next);
  }
}
