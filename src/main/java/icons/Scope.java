/*
 * A group naming a node and a column. Once a group's bindTo sets its parent, it uses that group's
 * items and trailing lists instead of its own. It is its own scope, runs as a no-op, and matches
 * another scope only when both hold the same node and column objects.
 */
package icons;

import java.util.ArrayList;

public class Scope extends Group {
  private Node2 node;
  private Column2 column;
  private Group parent;

  public Scope(Node2 node, Column2 column) {
    this.setNode(node);
    this.setColumn(column);
  }

  public void setNode(Node2 node) {
    this.node = node;
  }

  public Node2 getNode() {
    return this.node;
  }

  public void setColumn(Column2 column) {
    this.column = column;
  }

  public Column2 getColumn() {
    return this.column;
  }

  public void setParent(Group parent) {
    this.parent = parent;
  }

  public Group getParent() {
    return this.parent;
  }

  @Override
  public ArrayList getItems() {
    Group parent = this.getParent();
    // Without a parent the scope's own lists are used, so entries added before it gets a parent
    // stay in that private list.
    return parent != null ? parent.getItems() : super.getItems();
  }

  @Override
  public ArrayList getTrailing() {
    Group parent = this.getParent();
    return parent != null ? parent.getTrailing() : super.getTrailing();
  }

  @Override
  public Scope findScope() {
    return this;
  }

  @Override
  public boolean matches(Step2 other) {
    if (other instanceof Scope) {
      Scope scope = (Scope)other;
      return scope.getNode() == this.getNode() && scope.getColumn() == this.getColumn();
    } else {
      return false;
    }
  }

  @Override
  public void run() {
  }
}
