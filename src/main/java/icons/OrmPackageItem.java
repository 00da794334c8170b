package icons;

/**
 * Tool item that wraps a new OrmPackageAction for each instance.
 */
public class OrmPackageItem extends ToolItemBase
{
  public OrmPackageItem()
  {
    super(new OrmPackageAction());
  }
}
