package icons;

class TargetColumnFilter implements ColumnFilter {
  private final Target target;

  public TargetColumnFilter(Target target) {
    this.target = target;
  }

  /**
   * Rejects the target and columns nested directly in it, compared by identity; i is ignored.
   */
  public boolean accept(ColumnType columntype, int i) {
    boolean flag = true;
    if (columntype == target)
      flag = false;
    else if (columntype instanceof NestedColumnType) {
      NestedColumnType nestedcolumntype = (NestedColumnType) columntype;
      if (nestedcolumntype.getOuter() == target)
        flag = false;
    }
    return flag;
  }

  public boolean acceptAll(ColumnType columntype, int i) {
    return true;
  }

  public boolean reject(ColumnType columntype) {
    return false;
  }
}
