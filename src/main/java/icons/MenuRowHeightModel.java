/*
 * Holds a menu row height that starts at the "WFDesktopMenu" default; setRowHeight logs a
 * MenuRowHeightEdit, stores the value and notifies "rowHeight".
 */
package icons;

public class MenuRowHeightModel extends ElementHolder {

  public static final int defaultRowHeight = ((Long) ModelDefaults.get("WFDesktopMenu", "rowHeight")).intValue();

  private int rowHeight = defaultRowHeight;

  public MenuRowHeightModel(ComponentNode parent) {
    super(parent);
  }

  public void setRowHeight(int value, ChangeSet changes) {
    changes.add(new MenuRowHeightEdit(this));
    rowHeight = value;
    getElement().notifyChanged("rowHeight");
  }

  public int getRowHeight() {
    return rowHeight;
  }

}
