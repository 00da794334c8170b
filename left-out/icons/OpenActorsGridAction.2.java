/*
 * Menu action that opens the actors grid through the controller. It is available only while a
 * project is open, and then only when the actors grid flag is set or hasGridAccess returns true.
 */
package icons;

import java.awt.event.ActionEvent;

public class OpenActorsGridAction extends UmlAction
{
    public OpenActorsGridAction()
    {
        super(Messages.getInstance().getString("Open Actors Grid"), IconLoader.load("icons/VPUML/diagram/elementgrid/ActorsGrid.png"), true); //$NON-NLS-1$
        setMnemonicKey('A');
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().openActorsGrid();
    }

    @Override
    protected final boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        // hasGridAccess returns false, so this result equals the actors grid flag.
        return FeatureFlags.actorsGridEnabled || hasGridAccess();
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
