/*
 * A step bound to one node and linked to a next step; its scope and its matching both defer to
 * that next step, and apply runs only while a next step exists.
 */
package icons;

public abstract class Action2 extends Step2 {
  private Node2 node;
  private Step2 next;

  public Action2(Node2 node, Step2 next) {
    this.setNode(node);
    this.setNext(next);
  }

  public void setNode(Node2 node) {
    this.node = node;
  }

  public Node2 getNode() {
    return this.node;
  }

  public void setNext(Step2 next) {
    this.next = next;
  }

  public Step2 getNext() {
    return this.next;
  }

  @Override
  public Scope findScope() {
    Step2 next = this.getNext();
    return next != null ? next.findScope() : null;
  }

  @Override
  public boolean matches(Step2 other) {
    if (other instanceof Action2) {
      Action2 action = (Action2)other;
      return action.getNode() == this.getNode() && sameOrMatches(action.getNext(), this.getNext());
    } else {
      return false;
    }
  }

  @Override
  public void run() {
    // With next null, run skips apply entirely; the lookup and resolve subclasses' apply then
    // replace next with a resolved target.
    if (this.getNext() != null) {
      this.apply();
    }

  }

  protected abstract void apply();
}
