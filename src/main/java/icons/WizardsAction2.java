/*
 * ORM menu action that opens the wizards through the controller. It needs an open project, checked
 * by ConditionalAction3, and the ORM flag, returned by isAvailable4.
 */
package icons;

import java.awt.event.ActionEvent;

public class WizardsAction2 extends ConditionalAction3
{
    public WizardsAction2()
    {
        super(Messages.getInstance().getString(
                "Wizards..."), IconLoader.load("icons/VPUML/toolbar/ORM/Wizards.png"));
        setMnemonicKey('W');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().wizards();
    }
}
