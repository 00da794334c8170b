/*
 * Tool item whose action is a new ModelItemAction for the given target.
 */
package icons;

/**
 * Tool item wrapping a ModelItemAction for the given deployment target.
 */
public class DeployTargetItem extends ToolItemBase
{

  public DeployTargetItem(DeploymentTarget target)
  {
    super(new ModelItemAction(target));
  }
}
