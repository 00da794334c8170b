/*
 * Matching state for one resolution pass, kept as a chain of contexts. Only the root context
 * stores matches: addMatch, skip, clearMatch and hasMatch always climb to it. Each context keeps
 * its own join and exclusion lists, and a child starts with its parent's entries.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

class Context {
  final TreeWalker resolver;
  private final Context parent;
  private final ArrayList matched;
  private final ArrayList joins;
  private final ArrayList excluded;

  public Context(TreeWalker resolver) {
    this.resolver = resolver;
    this.matched = new ArrayList();
    this.joins = new ArrayList();
    this.excluded = new ArrayList();
    this.parent = null;
  }

  public Context(TreeWalker resolver, Context parent) {
    this.resolver = resolver;
    this.matched = new ArrayList();
    this.joins = new ArrayList();
    this.excluded = new ArrayList();
    this.parent = parent;
    // Joins and excluded nodes are copied one by one into this context's own lists, so later
    // additions or removals here leave the parent's lists untouched.
    Iterator iterator = parent.getJoins().iterator();

    while(iterator.hasNext()) {
      ListNode join = (ListNode)iterator.next();
      this.addJoin(join);
    }

    iterator = parent.getExcluded().iterator();

    while(iterator.hasNext()) {
      Node2 node = (Node2)iterator.next();
      this.addExcluded(node);
    }

  }

  public void addMatch(JumpNode table, Node2 node) {
    if (this.parent != null) {
      this.parent.addMatch(table, node);
    } else {
      // only recorded when the table has a topmost node and the other node has none
      Node2 tableTopmost = this.resolver.findTopmost(table);
      if (tableTopmost != null) {
        Node2 nodeTopmost = this.resolver.findTopmost(node);
        if (nodeTopmost == null) {
          // The table's topmost node is stored, not the table itself, so a later hasMatch finds it
          // only when asked with that topmost node.
          this.matched.add(tableTopmost);
        }
      }

    }
  }

  public boolean hasMatch(Node2 node) {
    if (this.parent != null) {
      return this.parent.hasMatch(node);
    }
    return this.matched.contains(node);
  }

  /**
   * Records the node itself as matched, so a later hasMatch on it skips it once.
   */
  public void skip(Node2 node) {
    if (this.parent != null) {
      this.parent.skip(node);
    } else {
      this.matched.add(node);
    }
  }

  /**
   * Forgets one recorded match of the node.
   */
  public void clearMatch(Node2 node) {
    if (this.parent != null) {
      this.parent.clearMatch(node);
    } else {
      // ArrayList.remove drops only the first equal entry, so a node added twice still counts as
      // matched after one clearMatch.
      this.matched.remove(node);
    }
  }

  public ArrayList getJoins() {
    return this.joins;
  }

  public boolean hasJoin(ListNode join) {
    return this.getJoins().contains(join);
  }

  public void addJoin(ListNode join) {
    this.getJoins().add(join);
  }

  public void removeJoin(ListNode join) {
    this.getJoins().remove(join);
  }

  private ArrayList getExcluded() {
    return this.excluded;
  }

  /**
   * Every exclude overload adds to the same excluded list, which isExcluded searches with equals.
   */
  public void exclude(JumpNode node) {
    this.addExcluded(node);
  }

  public void exclude(BlockNode node) {
    this.addExcluded(node);
  }

  public void exclude(ChainNode node) {
    this.addExcluded(node);
  }

  public void exclude(BranchNode node) {
    this.addExcluded((Node2)node);
  }

  public void exclude(SwitchNode node) {
    this.addExcluded((Node2)node);
  }

  public boolean isExcluded(Node2 node) {
    return this.getExcluded().contains(node);
  }

  private void addExcluded(Node2 node) {
    this.getExcluded().add(node);
  }
}
