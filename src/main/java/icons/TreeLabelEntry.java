/*
 * Pairs an owner and an index with a label, which toString returns so that a component that shows
 * it by toString displays the label.
 */
package icons;

class TreeLabelEntry {
  final TreeOwner owner;
  private final int index;//положение 
  private final String label;

  public TreeLabelEntry(TreeOwner owner, int i, String label) {
    super();
    this.owner = owner;
    index = i;
    this.label = label;
  }

  public String toString() {
    return label;
  }

  public int getIndex() {
    return index;
  }
}
