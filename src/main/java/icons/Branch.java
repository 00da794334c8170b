/*
 * A group holding an ordered list of action branches plus an optional fallback step. Scope lookup
 * returns the first non-null scope among the branches in list order, then the fallback's; run runs
 * every branch in order, then calls the subclass's apply only when a fallback is already set.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Branch extends Group {
  private ArrayList branches = new ArrayList();
  private Step2 fallback;

  public Branch() {
  }

  public ArrayList getBranches() {
    return this.branches;
  }

  public void addBranch(Action2 branch) {
    this.getBranches().add(branch);
    this.bindTo((Step2)branch);
  }

  public void setFallback(Step2 fallback) {
    this.fallback = fallback;
    // A Scope fallback gets this branch as its parent, so it reads and writes this group's items
    // and trailing lists.
    this.bindTo(fallback);
  }

  public Step2 getFallback() {
    return this.fallback;
  }

  @Override
  public Scope findScope() {
    Iterator iterator = this.getBranches().iterator();

    Scope scope;
    while(iterator.hasNext()) {
      Action2 branch = (Action2)iterator.next();
      scope = branch.findScope();
      if (scope != null) {
        return scope;
      }
    }

    Step2 fallback = this.getFallback();
    if (fallback != null) {
      scope = fallback.findScope();
      if (scope != null) {
        return scope;
      }
    }

    return null;
  }

  @Override
  public boolean matches(Step2 other) {
    if (other instanceof Branch) {
      Branch branch = (Branch)other;
      // Branches are compared pairwise in order, the fallbacks by identity or match, and then the
      // inherited item lists.
      return listsMatch(branch.getBranches(), this.getBranches()) && sameOrMatches(branch.getFallback(), this.getFallback()) && super.matches(other);
    } else {
      return false;
    }
  }

  @Override
  public void run() {
    Iterator iterator = this.getBranches().iterator();

    while(iterator.hasNext()) {
      Action2 branch = (Action2)iterator.next();
      branch.run();
    }

    if (this.getFallback() != null) {
      this.apply();
    }

  }

  protected abstract void apply();
}
