/*
 * An action whose apply does nothing, so running it leaves its next step unchanged.
 */
package icons;

class NoopAction extends Action2 {
  final TreeWalker resolver;

  NoopAction(TreeWalker resolver, Node2 node, Step2 next) {
    super(node, next);
    this.resolver = resolver;
  }

  @Override
  protected void apply() {
  }
}
