package icons;

/**
 * Tool item that wraps a new GenerateCodeAction2 for each instance.
 */
public class OrmSyncItem extends ToolItemBase
{
  public OrmSyncItem()
  {
    super(new GenerateCodeAction2());
  }
}
