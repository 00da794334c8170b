package icons;

/**
 * Tool item that wraps a new OrmLazyAction for each instance.
 */
public class OrmLazyItem extends ToolItemBase
{
  public OrmLazyItem()
  {
    super(new OrmLazyAction());
  }
}
