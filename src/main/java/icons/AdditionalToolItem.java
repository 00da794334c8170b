/*
 * Tool item that wraps a new AdditionalToolAction for each instance.
 */
package icons;

public class AdditionalToolItem extends ToolItemBase
{

  public AdditionalToolItem()
  {
    super(new AdditionalToolAction());
  }
}
