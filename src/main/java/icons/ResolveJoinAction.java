/*
 * Action whose apply sets next to the join's resolved target (flag true) in a fresh context; after
 * a null result, run skips apply.
 */
package icons;

class ResolveJoinAction extends Action2 {
  final TreeWalker resolver;
  final ListNode join;

  ResolveJoinAction(TreeWalker resolver, Node2 node, Step2 next, ListNode join) {
    super(node, next);
    this.resolver = resolver;
    this.join = join;
  }

  @Override
  protected void apply() {
    Context context = new Context(this.resolver);
    Step2 next = TreeWalker.resolveTarget(this.resolver, this.join, true, context);
    this.setNext(next);
  }
}
