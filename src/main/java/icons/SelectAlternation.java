/*
 * An alternation whose apply sets the fallback to the step matchFirst finds for its chain node
 * under that node's parent, or to an EmptyStep, so the fallback is never null afterwards.
 */
package icons;

class SelectAlternation extends Alternation {
  final TreeWalker resolver;
  final ChainNode select;

  SelectAlternation(TreeWalker resolver, ChainNode select) {
    this.resolver = resolver;
    this.select = select;
  }

  @Override
  protected void apply() {
    Step2 fallback = null;
    Node2 parent = this.select.getParentNode();
    Context context = new Context(this.resolver);
    fallback = TreeWalker.matchFirst(this.resolver, parent, this.select, context);
    if (fallback == null) {
      fallback = new EmptyStep();
    }

    this.setFallback(fallback);
  }
}
