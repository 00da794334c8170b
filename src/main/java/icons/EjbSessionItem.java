/*
 * Tool item that wraps a new EjbSessionAction for each instance.
 */
package icons;

public class EjbSessionItem extends ToolItemBase
{

  public EjbSessionItem()
  {
    super(new EjbSessionAction());
  }
}
