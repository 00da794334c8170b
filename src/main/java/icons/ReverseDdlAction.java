/*
 * Menu item that wraps a new ReverseDdlCommand for each instance.
 */
package icons;

public class ReverseDdlAction extends WrappedAction
{
    public ReverseDdlAction()
    {
        super(new ReverseDdlCommand());
    }
}
