/*
 * Menu item that wraps a new ResourceCentricAction for each instance.
 */
package icons;

public class ProfileItem extends WrappedAction {
  public ProfileItem()
  {
    super(new ResourceCentricAction());
  }
}
