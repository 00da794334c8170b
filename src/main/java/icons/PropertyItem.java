/*
 * Menu item that wraps a new PropertyAction for each instance.
 */
package icons;

public class PropertyItem extends WrappedAction {
  public PropertyItem()
  {
    super(new PropertyAction());
  }
}
