package icons;

/**
 * Tool item that wraps a new DatabaseConfigurationAction for each instance.
 */
public class OrmMappingItem extends ToolItemBase
{
  public OrmMappingItem()
  {
    super(new DatabaseConfigurationAction());
  }
}
