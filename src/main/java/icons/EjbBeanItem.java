package icons;

/**
 * Tool item that wraps a new ApplicationServerConfigAction for each instance.
 */
public class EjbBeanItem extends ToolItemBase
{
  public EjbBeanItem()
  {
    super(new ApplicationServerConfigAction());
  }
}
