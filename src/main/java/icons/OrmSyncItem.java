package icons;

/**
 * Tool item that wraps a new OrmSyncAction for each instance.
 */
public class OrmSyncItem extends ToolItemBase
{
  public OrmSyncItem()
  {
    super(new OrmSyncAction());
  }
}
