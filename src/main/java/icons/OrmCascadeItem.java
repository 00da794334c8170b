package icons;

/**
 * Tool item that wraps a new OrmCascadeAction for each instance.
 */
public class OrmCascadeItem extends ToolItemBase
{

  public OrmCascadeItem()
  {
    super(new OrmCascadeAction());
  }
}
