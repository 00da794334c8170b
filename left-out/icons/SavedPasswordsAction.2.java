/*
 * Menu action that opens the saved passwords view through the controller. Unlike the project-bound
 * actions, it depends only on whether the application state is editable, not on an open project.
 */
package icons;

import java.awt.event.ActionEvent;

public class SavedPasswordsAction extends UmlAction
{
    public SavedPasswordsAction()
    {
        super(Messages.getInstance().getString("Saved Passwords..."),
              IconLoader
                        .load("icons/toolbar/empty.gif")); //$NON-NLS-1$
        setMnemonicKey('W');
    }

    protected boolean isAvailable()
    {
        return AppState.getInstance().isEditable();
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().savedPasswords();
    }
}
