package icons;

/**
 * An or-chain whose apply takes as tail the step matchFirst finds for its branch node under the
 * node's parent, substituting an EmptyStep for null.
 */
class ResolveOrChain extends OrChain {
  final TreeWalker resolver;
  final BranchNode column;

  ResolveOrChain(TreeWalker resolver, BranchNode column) {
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
