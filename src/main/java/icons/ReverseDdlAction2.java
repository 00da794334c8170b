/*
 * Action that asks the controller to reverse DDL. It is available when the reverse DDL flag is set
 * and a project is open; the ternary skips the project query while the flag is off.
 */
package icons;

import java.awt.event.ActionEvent;

public class ReverseDdlAction2 extends UmlAction
{
    public ReverseDdlAction2()
    {
        super(Messages.getInstance().getString(
                "Reverse DDL..."), IconLoader.load("icons/VPUML/toolbar/ReverseDDL.png")); //$NON-NLS-1$
        setMnemonicKey('L');
    }

    protected boolean isAvailable()
    {
        return FeatureFlags.reverseDdlEnabled ? AppState.getInstance()
                .isProjectOpen() : false;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().reverseDdl();
    }
}
