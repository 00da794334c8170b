/*
 * Same shape as NoopAction: apply is empty and run changes nothing.
 */
package icons;

class NoopAction2 extends Action2 {
  final TreeWalker resolver;

  NoopAction2(TreeWalker resolver, Node2 node, Step2 next) {
    super(node, next);
    this.resolver = resolver;
  }

  @Override
  protected void apply() {
  }
}
