/*
 * Column filter whose accept rejects the target column itself and any nested column whose outer
 * column is the target, both compared by reference; acceptAll accepts every column and reject
 * rejects none.
 */
package icons;

class TargetColumnFilter implements ColumnFilter {
  private final Target target;

  public TargetColumnFilter(Target target) {
    this.target = target;
  }

  public boolean accept(ColumnType column, int i) {
    boolean accepted = true;
    if (column == target)
      accepted = false;
    else if (column instanceof NestedColumnType) {
      NestedColumnType nested = (NestedColumnType) column;
      if (nested.getOuter() == target)
        accepted = false;
    }
    return accepted;
  }

  public boolean acceptAll(ColumnType column, int i) {
    return true;
  }

  public boolean reject(ColumnType column) {
    return false;
  }
}
