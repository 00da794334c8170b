/*
 * Action step that picks its successor when applied: the group match of the switch node if there
 * is one, or else a leaf scoped to the node's first column.
 */
package icons;

import java.util.ArrayList;

class ViewAction3 extends Action2 {
  final TreeWalker resolver;
  final SwitchNode view;

  ViewAction3(TreeWalker resolver, Node2 node, Step2 next, SwitchNode view) {
    super(node, next);
    this.resolver = resolver;
    this.view = view;
  }

  @Override
  protected void apply() {
    // The switch match gets the first chance; a fresh Context is used on each run.
    Context context = new Context(this.resolver);
    Step2 next = this.resolver.matchGroup(this.view, context);
    if (next == null) {
      // fall back to a scope on the view's first column
      Column2 column = null;
      ArrayList columns = this.view.getColumns();
      // With no columns, next stays null, and Action2.run then skips apply on later runs.
      if (!columns.isEmpty()) {
        column = (Column2)columns.get(0);
      }

      if (column != null) {
        // The scope pairs the switch node with its first column, and the new ViewLeaf is built
        // around this action and that scope.
        Scope scope = new Scope(this.view, column);
        next = new ViewLeaf(this, scope);
      }
    }

    // The successor is recomputed and replaced on every apply; nothing from an earlier run is
    // kept.
    this.setNext(next);
  }
}
