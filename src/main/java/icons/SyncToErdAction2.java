/*
 * ORM menu action that synchronizes to an entity relationship diagram through the controller. It
 * needs an open project and then the Hibernate synchronization flag, not the general ORM flag.
 */
package icons;

import java.awt.event.ActionEvent;

public class SyncToErdAction2 extends ConditionalAction3
{
    public SyncToErdAction2()
    {
        super(Messages.getInstance().getString(
                "Synchronize to Entity Relationship Diagram"), IconLoader.load("icons/VPUML/toolbar/ORM/SyncToERD.png"));
        setMnemonicKey('E');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.hibernateSyncEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().synchronizeToErd();
    }
}
