package icons;

/**
 * Tool item that wraps a new EjbDeployAction for each instance.
 */
public class EjbDeployItem extends ToolItemBase
{

  public EjbDeployItem()
  {
    super(new EjbDeployAction());
  }
}
