/*
 * A branch that also holds a settable string label; matching ignores the label.
 */
package icons;

public abstract class NamedBranch extends Branch {
  private String label;

  public NamedBranch() {
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return this.label;
  }
}
