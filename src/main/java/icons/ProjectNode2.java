/*
 * Tree leaf that, when applied, resolves a Node2 through the TreeWalker and lists the Action2
 * matches. Matches from the node's binding become its items, and matches from the node's siblings
 * become its trailing actions.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class ProjectNode2 extends Leaf {
  /**
   * Resolver for both match lookups; each lookup gets its own new Context built from it.
   */
  final TreeWalker resolver;
  final Node2 node;

  ProjectNode2(TreeWalker resolver, Scope scope, Node2 node) {
    super(scope);
    this.resolver = resolver;
    this.node = node;
  }

  @Override
  protected void apply() {
    // Both lists are emptied first, so a rerun never keeps stale or duplicate actions.
    ArrayList items = this.getItems();
    items.clear();
    ArrayList trailing = this.getTrailing();
    trailing.clear();
    // Binding matches fill items and sibling matches fill trailing, each in the order returned.
    ArrayList matches = TreeWalker.collectMatches(this.resolver, this.node.getBinding(), this.node, new Context(this.resolver));
    Node2 siblings = TreeWalker.siblingsOf(this.resolver, this.node);
    // Same call as for the binding, with the siblings in place of the binding.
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
