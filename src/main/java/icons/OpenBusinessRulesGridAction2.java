/*
 * Menu action that opens the business rules grid through the controller. It is available only
 * while a project is open, and then only when the business rules grid flag is set or hasGridAccess
 * returns true.
 */
package icons;

import java.awt.event.ActionEvent;

public class OpenBusinessRulesGridAction2 extends UmlAction
{
    public OpenBusinessRulesGridAction2()
    {
        super(Messages.getInstance().getString("Open Business Rules Grid"), IconLoader.load("icons/VPUML/diagram/elementgrid/BusinessRuleGrid.png"), true); //$NON-NLS-1$
        setMnemonicKey('B');
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().openBusinessRulesGrid();
    }

    @Override
    protected final boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        // hasGridAccess returns false, so this result equals the business rules grid flag.
        return FeatureFlags.businessRulesGridEnabled || hasGridAccess();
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
