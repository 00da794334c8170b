/*
 * A named branch whose apply sets the fallback to the join's resolved target, or to an EmptyStep
 * when none resolves, so the fallback is never null after apply.
 */
package icons;

class ResolveNullable extends NamedBranch {
  final TreeWalker resolver;
  final ListNode join;

  ResolveNullable(TreeWalker resolver, ListNode join) {
    this.resolver = resolver;
    this.join = join;
  }

  @Override
  protected void apply() {
    Step2 fallback = null;
    Context context = new Context(this.resolver);
    fallback = TreeWalker.resolveTarget(this.resolver, this.join, true, context);
    if (fallback == null) {
      fallback = new EmptyStep();
    }

    this.setFallback(fallback);
  }
}
