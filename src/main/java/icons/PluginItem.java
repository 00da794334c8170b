/*
 * Menu item that wraps a new OrmAction for each instance.
 */
package icons;

public class PluginItem extends WrappedAction {
  public PluginItem()
  {
    super(new OrmAction());
  }
}
