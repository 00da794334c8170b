/*
 * Menu action that opens the use cases grid through the controller. It is available only while a
 * project is open, and then only when the use cases grid flag is set or hasGridAccess returns
 * true.
 */
package icons;

import java.awt.event.ActionEvent;

public class OpenUseCasesGridAction extends UmlAction
{
    public OpenUseCasesGridAction()
    {
        super(Messages.getInstance().getString("Open Use Cases Grid"), IconLoader.load("icons/VPUML/diagram/elementgrid/UseCasesGrid.png"), true); //$NON-NLS-1$
        setMnemonicKey('U');
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().openUseCasesGrid();
    }

    @Override
    protected final boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        // hasGridAccess returns false, so this result equals the use cases grid flag.
        return FeatureFlags.useCasesGridEnabled || hasGridAccess();
    }

    /**
     * Checks if grid can be accessed
     * @return true if grid can be accessed, otherwise false
     */
    private boolean hasGridAccess()
    {
        return false;
    }
}
