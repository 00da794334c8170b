package icons;

/**
 * Tool item that wraps a new WizardsAction for each instance.
 */
public class OrmPackageItem extends ToolItemBase
{
  public OrmPackageItem()
  {
    super(new WizardsAction());
  }
}
