/*
 * A leaf whose apply rebuilds items from the matches under its node's binding and trailing from
 * the matches among that node's siblings, clearing both lists first.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class ScopeRefresh extends Leaf {
  final TreeWalker resolver;
  final Node2 node;

  ScopeRefresh(TreeWalker resolver, Scope scope, Node2 node) {
    super(scope);
    this.resolver = resolver;
    this.node = node;
  }

  @Override
  protected void apply() {
    ArrayList items = this.getItems();
    // Clearing before refilling keeps repeated runs from piling up entries, and a scope bound to
    // this leaf sees the same rebuilt lists.
    items.clear();
    ArrayList trailing = this.getTrailing();
    trailing.clear();
    ArrayList matches = TreeWalker.collectMatches(this.resolver, this.node.getBinding(), this.node, new Context(this.resolver));
    Node2 siblings = TreeWalker.siblingsOf(this.resolver, this.node);
    ArrayList siblingMatches = TreeWalker.collectMatches(this.resolver, siblings, this.node, new Context(this.resolver));
    Iterator iterator = matches.iterator();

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
