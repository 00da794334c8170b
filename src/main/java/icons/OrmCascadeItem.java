package icons;

/**
 * Tool item that wraps a new SelectSynchronizeEntitiesAction for each instance.
 */
public class OrmCascadeItem extends ToolItemBase
{

  public OrmCascadeItem()
  {
    super(new SelectSynchronizeEntitiesAction());
  }
}
