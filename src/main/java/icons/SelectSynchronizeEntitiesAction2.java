/*
 * ORM menu action that asks the controller to select the entities to synchronize. It requires an
 * open project, checked by ConditionalAction3, and the ORM flag, returned by isAvailable4.
 */
package icons;

import java.awt.event.ActionEvent;

public class SelectSynchronizeEntitiesAction2 extends ConditionalAction3
{
    public SelectSynchronizeEntitiesAction2()
    {
        super(Messages.getInstance().getString(
                "Select Synchronize Entities..."), IconLoader.load("icons/toolbar/empty.gif"));
        setMnemonicKey('E');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().selectSynchronizeEntities();
    }
}
