package icons;

/**
 * Tool item that wraps a new ReverseDatabaseAction for each instance.
 */
public class OrmIdItem extends ToolItemBase
{
  public OrmIdItem()
  {
    super(new ReverseDatabaseAction());
  }
}
