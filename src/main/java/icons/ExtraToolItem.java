/*
 * Tool item that wraps a new ExtraToolAction for each instance.
 */
package icons;

public class ExtraToolItem extends ToolItemBase
{

  public ExtraToolItem()
  {
    super(new ExtraToolAction());
  }
}
