package icons;

/**
 * Tool item that wraps a new GenerateDeploymentDescriptorAction for each instance.
 */
public class EjbDeployItem extends ToolItemBase
{

  public EjbDeployItem()
  {
    super(new GenerateDeploymentDescriptorAction());
  }
}
