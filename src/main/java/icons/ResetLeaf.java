/*
 * Scope-bound leaf with an empty apply, so running it does nothing.
 */
package icons;

class ResetLeaf extends Leaf {
  final TreeWalker resolver;

  ResetLeaf(TreeWalker resolver, Scope scope) {
    super(scope);
    this.resolver = resolver;
  }

  @Override
  protected void apply() {
  }
}
