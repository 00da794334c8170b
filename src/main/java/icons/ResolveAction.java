/*
 * Action whose apply sets next to the walker's match for its branch node in a fresh context, even
 * when that match is null.
 */
package icons;

class ResolveAction extends Action2 {
  final TreeWalker resolver;
  final BranchNode column;

  ResolveAction(TreeWalker resolver, Node2 node, Step2 next, BranchNode column) {
    super(node, next);
    this.resolver = resolver;
    this.column = column;
  }

  @Override
  protected void apply() {
    Context context = new Context(this.resolver);
    Step2 next = this.resolver.matchBranch(this.column, context);
    this.setNext(next);
  }
}
