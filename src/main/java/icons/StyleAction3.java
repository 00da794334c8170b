/*
 * Action that opens the style dialog through the style controller rather than the main controller.
 * It is enabled exactly when the application state is editable, and it is given no icon.
 */
package icons;

import java.awt.event.ActionEvent;

public class StyleAction3 extends UmlAction
{
    public StyleAction3()
    {
        super(Messages.getInstance().getString("Style...")); //$NON-NLS-1$
        setMnemonicKey('S');
    }

    protected boolean isAvailable()
    {
        if (AppState.getInstance().isEditable())
        {
            return true;
        }
        return false;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getStyleController()
                .openStyleDialog();
    }
}
