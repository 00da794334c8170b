/*
 * ORM menu action that synchronizes to a class diagram through the controller. ConditionalAction3
 * requires an open project, and isAvailable4 then requires the Hibernate synchronization flag, not
 * the general ORM flag.
 */
package icons;

import java.awt.event.ActionEvent;

public class SyncToClassDiagramAction2 extends ConditionalAction3
{
    public SyncToClassDiagramAction2()
    {
        super(Messages.getInstance().getString(
                "Synchronize to Class Diagram"), IconLoader.load("icons/VPUML/toolbar/ORM/SyncToClassDiagram.png"));
        setMnemonicKey('C');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.hibernateSyncEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().synchronizeToClassDiagram();
    }
}
