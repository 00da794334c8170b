/*
 * Menu action with a localized label and mnemonic B. When performed it asks the service controller
 * to generate the database, and it is available while FeatureFlags.ormEnabled is set.
 */
package icons;

import java.awt.event.ActionEvent;

public class GenerateDatabaseMenuAction extends ConditionalAction3
{
    public GenerateDatabaseMenuAction()
    {
        super(Messages.getInstance().getString(
                "Generate Database..."), IconLoader.load("icons/VPUML/toolbar/ORM/GenerateDatabase.png")); //$NON-NLS-1$
        setMnemonicKey('B');
    }

    /**
     * Called only once a project is open; the action then also needs the ORM feature flag.
     */
    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().generateDatabase();
    }
}
