/*
 * A leaf whose apply replaces its items with the matches collected under its jump node's binding,
 * and its trailing list with the matches among that node's siblings.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class ProjectRefs extends Leaf {
  final TreeWalker resolver;
  final JumpNode table;

  ProjectRefs(TreeWalker resolver, Scope scope, JumpNode table) {
    super(scope);
    this.resolver = resolver;
    this.table = table;
  }

  @Override
  protected void apply() {
    ArrayList items = this.getItems();
    items.clear();
    ArrayList trailing = this.getTrailing();
    trailing.clear();
    // Each collection gets its own new Context, so matches or exclusions recorded while collecting
    // the binding don't carry into the sibling pass.
    ArrayList matches = TreeWalker.collectMatches(this.resolver, this.table.getBinding(), this.table, new Context(this.resolver));
    Node2 siblings = TreeWalker.siblingsOf(this.resolver, this.table);
    ArrayList siblingMatches = TreeWalker.collectMatches(this.resolver, siblings, this.table, new Context(this.resolver));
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
