/*
 * Menu action that opens the requirements grid through the controller. It is available only while
 * a project is open, and then only when the requirements grid flag is set or hasGridAccess returns
 * true.
 */
package icons;

import java.awt.event.ActionEvent;

public class OpenRequirementsGridAction extends UmlAction
{
    public OpenRequirementsGridAction()
    {
        super(Messages.getInstance().getString("Open Requirements Grid"), IconLoader.load("icons/VPUML/diagram/elementgrid/RequirementsGrid.png"), true); //$NON-NLS-1$
        setMnemonicKey('R');
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().openRequirementsGrid();
    }

    @Override
    protected final boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        // hasGridAccess returns false, so this result equals the requirements grid flag.
        return FeatureFlags.requirementsGridEnabled || hasGridAccess();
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
