package icons;

/**
 * Tool item that wraps a new OrmIdAction for each instance.
 */
public class OrmIdItem extends ToolItemBase
{
  public OrmIdItem()
  {
    super(new OrmIdAction());
  }
}
