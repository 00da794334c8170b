/*
 * Optional chain whose apply sets the tail to the first step matchFirst finds for its branch node
 * under that node's parent, or to an EmptyStep when matchFirst returns null.
 */
package icons;

class ResolveOptional extends OptionalChain {
  final TreeWalker resolver;
  final BranchNode column;

  ResolveOptional(TreeWalker resolver, BranchNode column) {
    this.resolver = resolver;
    this.column = column;
  }

  @Override
  protected void apply() {
    Node2 parent = this.column.getParentNode();
    Context context = new Context(this.resolver);
    Step2 tail = TreeWalker.matchFirst(this.resolver, parent, this.column, context);
    if (tail == null) {
      tail = new EmptyStep();
    }

    this.setTail(tail);
  }
}
