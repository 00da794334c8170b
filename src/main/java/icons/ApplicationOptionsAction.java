/*
 * Menu item that wraps a new ApplicationOptionsCommand for each instance.
 */
package icons;

public class ApplicationOptionsAction extends WrappedAction
{
    public ApplicationOptionsAction()
    {
        super(new ApplicationOptionsCommand());
    }
}
