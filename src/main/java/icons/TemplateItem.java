/*
 * Menu item that wraps a new ShowExtraResourcesAction for each instance.
 */
package icons;

public class TemplateItem extends WrappedAction {
  public TemplateItem()
  {
    super(new ShowExtraResourcesAction());
  }
}
