package icons;

/**
 * Leaf that only remembers the ViewAction3 that created it; apply does nothing.
 */
class ViewLeaf extends Leaf {
  final ViewAction3 action;

  ViewLeaf(ViewAction3 action, Scope scope) {
    super(scope);
    this.action = action;
  }

  @Override
  protected void apply() {
  }
}
