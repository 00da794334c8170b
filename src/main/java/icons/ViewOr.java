/*
 * Optional chain whose apply sets the tail to the step matchFirst finds for its switch node under
 * that node's parent, or to an EmptyStep when none is found.
 */
package icons;

class ViewOr extends OptionalChain {
  final TreeWalker resolver;
  final SwitchNode view;

  ViewOr(TreeWalker resolver, SwitchNode view) {
    this.resolver = resolver;
    this.view = view;
  }

  @Override
  protected void apply() {
    Node2 parent = this.view.getParentNode();
    Context context = new Context(this.resolver);
    Step2 tail = TreeWalker.matchFirst(this.resolver, parent, this.view, context);
    if (tail == null) {
      tail = new EmptyStep();
    }

    this.setTail(tail);
  }
}
