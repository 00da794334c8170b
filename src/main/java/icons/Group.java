package icons;

import java.util.ArrayList;

/**
 * Base for steps that carry two ordered action lists, items and trailing; matching compares both
 * lists element by element in order.
 */
public abstract class Group extends Step2 {
  private ArrayList items = new ArrayList();
  private ArrayList trailing = new ArrayList();

  public Group() {
  }

  public ArrayList getItems() {
    return this.items;
  }

  public void addItem(Action2 action) {
    this.getItems().add(action);
  }

  public ArrayList getTrailing() {
    return this.trailing;
  }

  public void addTrailing(Action2 action) {
    this.getTrailing().add(action);
  }

  @Override
  public boolean matches(Step2 other) {
    if (other instanceof Group) {
      Group group = (Group)other;
      return listsMatch(group.getItems(), this.getItems()) && listsMatch(group.getTrailing(), this.getTrailing());
    } else {
      return false;
    }
  }

  // a scope attached to this group shares its item lists
  protected void bindTo(Step2 step) {
    // Only Scope steps get a parent; any other step, or null, is left alone because instanceof is
    // false for null.
    if (step instanceof Scope) {
      Scope scope = (Scope)step;
      scope.setParent(this);
    }

  }
}
