package icons;

/**
 * Tool item that wraps a new EjbMessageAction for each instance.
 */
public class EjbMessageItem extends ToolItemBase
{

  public EjbMessageItem()
  {
    super(new EjbMessageAction());
  }
}
