/*
 * Menu action that opens the database configuration through the controller reached by
 * ServiceLocator. Its label, icon and mnemonic key D are set once in the constructor. It is
 * enabled only while the database configuration feature flag is on, which isAvailable4 reads on
 * each check.
 */
package icons;

import java.awt.event.ActionEvent;

public class DatabaseConfigurationMenuAction extends ConditionalAction3
{
    public DatabaseConfigurationMenuAction()
    {
        super(Messages.getInstance().getString(
                "Database Configuration..."), IconLoader.load("icons/VPUML/toolbar/ORM/DatabaseOptions.png")); //$NON-NLS-1$
        setMnemonicKey('D');
    }

    /**
     * Called only once a project is open; the action then also needs the database configuration
     * feature flag.
     */
    protected boolean isAvailable4()
    {
        return FeatureFlags.databaseConfigEnabled;
    }

    protected void perform(ActionEvent event)
    {
        // The controller is looked up on every perform instead of being kept from construction.
        ServiceLocator.getInstance().getService().getController().databaseConfiguration();
    }
}
