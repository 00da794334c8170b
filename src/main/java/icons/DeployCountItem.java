/*
 * Tool item that wraps a new DeployAction built with the given count.
 */
package icons;

public class DeployCountItem extends ToolItemBase
{

    public DeployCountItem(int count)
    {
        super(new DeployAction(count));
    }

}
