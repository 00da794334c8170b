/*
 * Holds the menu item strings and a selected index for a menu bar node; each setter adds its own
 * edit to the given change set, assigns the value, then notifies under the property name.
 */
package icons;

public class MenuItemsModel extends ElementHolder {

  public static final int defaultSelectedIndex = ((Long) ModelDefaults.get("WFDesktopMenuBar", "selectedIndex")).intValue();

  /**
   * Null until setItems runs; the array is kept and returned by reference.
   */
  private String[] items;
  private int selectedIndex = defaultSelectedIndex;

  public MenuItemsModel(ComponentNode parent) {
    super(parent);
  }

  public void setItems(String[] value, ChangeSet changes) {
    changes.add(new MenuItemsEdit(this));
    items = value;
    getElement().notifyChanged("items");
  }

  public String[] getItems() {
    return items;
  }

  public void setSelectedIndex(int value, ChangeSet changes) {
    changes.add(new MenuSelectedIndexEdit(this));
    selectedIndex = value;
    getElement().notifyChanged("selectedIndex");
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

}
