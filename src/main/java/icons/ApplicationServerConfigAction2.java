/*
 * EJB menu action for application server configuration. ConditionalAction3 first requires an open
 * project and then calls isAvailable4, which here returns the deploy feature flag.
 */
package icons;

import java.awt.event.ActionEvent;

public class ApplicationServerConfigAction2 extends ConditionalAction3
{
    public ApplicationServerConfigAction2()
    {
        super(Messages.getInstance().getString(
                "Application Server Configuration..."), IconLoader.load("icons/VPUML/toolbar/EJB/ApplicationServerConfig.png")); //$NON-NLS-1$
        setMnemonicKey('A');
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService()
                .getController().applicationServerConfiguration();
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.deployEnabled;
    }
}
