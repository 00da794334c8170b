/*
 * Menu item that wraps a new ShowGridAction for each instance.
 */
package icons;

public class ThemeItem extends WrappedAction {
  public ThemeItem()
  {
    super(new ShowGridAction());
  }
}
