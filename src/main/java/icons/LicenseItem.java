/*
 * Menu item that wraps a new StencilAction for each instance.
 */
package icons;

public class LicenseItem extends WrappedAction {
  public LicenseItem()
  {
    super(new StencilAction());
  }
}
