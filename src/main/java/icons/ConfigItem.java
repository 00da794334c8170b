/*
 * Menu item that wraps a new DiagramOverviewAction for each instance.
 */
package icons;

public class ConfigItem extends WrappedAction {
  public ConfigItem()
  {
    super(new DiagramOverviewAction());
  }
}
