/*
 * A group tied to one scope: findScope returns that scope, it matches another leaf whose scope is
 * the same or matches and whose lists match, and run always calls apply.
 */
package icons;

public abstract class Leaf extends Group {
  private Scope scope;

  public Leaf(Scope scope) {
    this.setScope(scope);
  }

  public void setScope(Scope scope) {
    this.scope = scope;
    this.bindTo((Step2)scope);
  }

  public Scope getScope() {
    return this.scope;
  }

  @Override
  public Scope findScope() {
    return this.getScope();
  }

  @Override
  public boolean matches(Step2 other) {
    if (other instanceof Leaf) {
      Leaf leaf = (Leaf)other;
      return sameOrMatches(leaf.getScope(), this.getScope()) && super.matches(other);
    } else {
      return false;
    }
  }

  @Override
  public void run() {
    this.apply();
  }

  protected abstract void apply();
}
