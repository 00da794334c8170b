package icons;

/**
 * Tool item that wraps a new OrmMappingAction for each instance.
 */
public class OrmMappingItem extends ToolItemBase
{
  public OrmMappingItem()
  {
    super(new OrmMappingAction());
  }
}
