package icons;

/**
 * Leaf that only remembers the ViewAction that created it; apply does nothing.
 */
class ViewLeaf extends Leaf {
  final ViewAction action;

  ViewLeaf(ViewAction action, Scope scope) {
    super(scope);
    this.action = action;
  }

  @Override
  protected void apply() {
  }
}
