/*
 * Scope-bound leaf whose apply does nothing, so run has no effect.
 */
package icons;

class ClearLeaf extends Leaf {
  final TreeWalker resolver;

  ClearLeaf(TreeWalker resolver, Scope scope) {
    super(scope);
    this.resolver = resolver;
  }

  @Override
  protected void apply() {
  }
}
