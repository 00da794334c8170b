/*
 * Scope-bound leaf whose apply is empty, so run has no effect.
 */
package icons;

class NoopLeaf extends Leaf {
  final TreeWalker resolver;

  NoopLeaf(TreeWalker resolver, Scope scope) {
    super(scope);
    this.resolver = resolver;
  }

  @Override
  protected void apply() {
  }
}
