package icons;

/**
 * Tool item that wraps a new EjbBeanAction for each instance.
 */
public class EjbBeanItem extends ToolItemBase
{
  public EjbBeanItem()
  {
    super(new EjbBeanAction());
  }
}
