/*
 * Menu action that opens the application options through the controller. It is enabled whenever
 * the application state is editable, and no project needs to be open.
 */
package icons;

import java.awt.event.ActionEvent;

public class ApplicationOptionsAction2 extends UmlAction
{
    public ApplicationOptionsAction2()
    {
        super(Messages.getInstance().getString("Application Options..."), IconLoader.load("icons/toolbar/empty.gif")); //$NON-NLS-1$
        setMnemonicKey('s');
    }

    protected boolean isAvailable()
    {
        // The result is the same as returning isEditable() directly.
        if (!AppState.getInstance().isEditable())
        {
            return false;
        }
        return true;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().applicationOptions();
    }
}
