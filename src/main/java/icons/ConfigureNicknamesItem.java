/*
 * Menu item that wraps a new ConfigureNicknamesAction for each instance.
 */
package icons;

public class ConfigureNicknamesItem extends WrappedAction {
  public ConfigureNicknamesItem()
  {
    super(new ConfigureNicknamesAction());
  }
}
