/*
 * A leaf whose apply rebuilds its items and trailing lists from scratch. For a ChainNode it takes
 * the items from matches under the join's binding and the trailing list from matches among the
 * join's siblings; for any other node both lists end up empty.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class ProjectLeaf extends Leaf {
  final TreeWalker resolver;
  final Node2 node;
  final ListNode join;

  ProjectLeaf(TreeWalker resolver, Scope scope, Node2 node, ListNode join) {
    super(scope);
    this.resolver = resolver;
    this.node = node;
    this.join = join;
  }

  @Override
  protected void apply() {
    // Clearing first makes each apply replace the previous results instead of adding to them; a
    // scope bound to this leaf reads these same lists.
    ArrayList items = this.getItems();
    items.clear();
    ArrayList trailing = this.getTrailing();
    trailing.clear();
    ArrayList matches;
    ArrayList siblingMatches;
    Iterator iterator;
    if (this.node instanceof ChainNode) {
      BlockNode binding = this.join.getBinding();
      matches = TreeWalker.collectMatches(this.resolver, binding, this.join, new Context(this.resolver));
      Node2 siblings = TreeWalker.siblingsOf(this.resolver, this.join);
      siblingMatches = TreeWalker.collectMatches(this.resolver, siblings, this.join, new Context(this.resolver));
    } else {
      matches = new ArrayList();
      siblingMatches = new ArrayList();
    }

    iterator = matches.iterator();

    Action2 action;
    while(iterator.hasNext()) {
      action = (Action2)iterator.next();
      this.addItem(action);
    }

    iterator = siblingMatches.iterator();

    while(iterator.hasNext()) {
      action = (Action2)iterator.next();
      this.addTrailing(action);
    }

  }
}
