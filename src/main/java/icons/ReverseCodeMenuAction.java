/*
 * State machine code action that asks the controller to reverse code. It is available when the
 * reverse-code flag is set and a project is open; the project is queried only when the flag is
 * set.
 */
package icons;

import java.awt.event.ActionEvent;

public class ReverseCodeMenuAction extends UmlAction
{
    public ReverseCodeMenuAction()
    {
        super(Messages.getInstance().getString(
                "Reverse Code..."), IconLoader.load("icons/VPUML/toolbar/ReverseStateCode.png"), true); //$NON-NLS-1$
        setMnemonicKey('R');
    }

    protected boolean isAvailable()
    {
        return FeatureFlags.reverseCodeEnabled ? AppState.getInstance()
                .isProjectOpen() : false;
    }

    protected void perform(ActionEvent event)
    {
        ServiceLocator.getInstance().getService().getController().reverseCode();
    }
}
