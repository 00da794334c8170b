/*
 * Tool item that wraps a new EjbEntityAction for each instance.
 */
package icons;

public class EjbEntityItem extends ToolItemBase
{

  public EjbEntityItem()
  {
    super(new EjbEntityAction());
  }

}
