/*
 * A group made of an optional head action and an optional tail step. Scope lookup tries the head,
 * then the tail; run runs the head, then calls the subclass's apply only when a tail is present.
 */
package icons;

public abstract class Chain extends Group {
  private Action2 head;
  private Step2 tail;

  public Chain() {
  }

  public void setHead(Action2 head) {
    this.head = head;
    this.bindTo((Step2)head);
  }

  public Action2 getHead() {
    return this.head;
  }

  public void setTail(Step2 tail) {
    this.tail = tail;
    this.bindTo(tail);
  }

  public Step2 getTail() {
    return this.tail;
  }

  @Override
  public Scope findScope() {
    Action2 head = this.getHead();
    Scope scope;
    if (head != null) {
      scope = head.findScope();
      if (scope != null) {
        return scope;
      }
    }

    Step2 tail = this.getTail();
    if (tail != null) {
      scope = tail.findScope();
      if (scope != null) {
        return scope;
      }
    }

    return null;
  }

  @Override
  public boolean matches(Step2 other) {
    if (other instanceof Chain) {
      Chain chain = (Chain)other;
      return sameOrMatches(chain.getHead(), this.getHead()) && sameOrMatches(chain.getTail(), this.getTail()) && super.matches(other);
    } else {
      return false;
    }
  }

  @Override
  public void run() {
    Action2 head = this.getHead();
    if (head != null) {
      head.run();
    }

    // apply is reached only once setTail has given a tail; the resolving subclasses then replace
    // it with a new non-null tail each time.
    if (this.getTail() != null) {
      this.apply();
    }

  }

  protected abstract void apply();
}
