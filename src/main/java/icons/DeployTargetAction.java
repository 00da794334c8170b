/*
 * Menu item that wraps a new DeployTargetCommand for each instance.
 */
package icons;

public class DeployTargetAction extends WrappedAction
{
    public DeployTargetAction()
    {
        super(new DeployTargetCommand());
    }
}
