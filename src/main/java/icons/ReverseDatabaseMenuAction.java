/*
 * ORM menu action that asks the controller to reverse a database. ConditionalAction3 requires an
 * open project first, and then this class's isAvailable4 returns the ORM flag.
 */
package icons;

import java.awt.event.ActionEvent;

public class ReverseDatabaseMenuAction extends ConditionalAction3
{
    public ReverseDatabaseMenuAction()
    {
        super(Messages.getInstance().getString(
                "Reverse Database..."), IconLoader.load("icons/VPUML/toolbar/ORM/ReverseDatabase.png")); //$NON-NLS-1$
        setMnemonicKey('R');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().reverseDatabase();
    }
}
