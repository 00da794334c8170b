/*
 * ORM menu action that asks the controller to generate code. ConditionalAction3 requires an open
 * project, and isAvailable4 adds the ORM feature flag as the second condition.
 */
package icons;

import java.awt.event.ActionEvent;

public class GenerateCodeAction4 extends ConditionalAction3
{
    public GenerateCodeAction4()
    {
        super(Messages.getInstance().getString(
                "Generate Code..."), IconLoader.load("icons/VPUML/toolbar/ORM/GenerateCode.png")); //$NON-NLS-1$
        setMnemonicKey('O');
    }

    protected boolean isAvailable4()
    {
        return FeatureFlags.ormEnabled;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().generateCode();
    }
}
