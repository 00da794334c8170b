package icons;

/**
 * Tool item wrapping a ModelItemAction for the given deployment target.
 */
public class ModelItem extends ToolItemBase
{

  public ModelItem(DeploymentTarget target)
  {
    super(new ModelItemAction(target));
  }
}
