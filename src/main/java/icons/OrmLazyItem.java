package icons;

/**
 * Tool item that wraps a new SelectSynchronizeClassesAction for each instance.
 */
public class OrmLazyItem extends ToolItemBase
{
  public OrmLazyItem()
  {
    super(new SelectSynchronizeClassesAction());
  }
}
