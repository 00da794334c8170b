package icons;

import java.awt.event.ActionEvent;

/**
 * Opens a link through the navigation service. Its mnemonic is L.
 */
public class OpenLinkAction2 extends UmlAction
{
    public OpenLinkAction2()
    {
        super(Messages.getInstance().get("Open Link..."), 
                IconLoader.load("icons/toolbar/empty.gif"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('L');
    }

    @Override
    protected boolean isAvailable()
    {
        // Needs only an open project. No diagram has to be open or active.
        return AppState.getInstance().isProjectOpen();
    }

    @Override
    protected void perform(ActionEvent event)
    {
        try
        {
            // The project is checked again at invocation, and any exception is logged and
            // swallowed.
            if(AppState.getInstance().isProjectOpen())
            {
                // Open link.
                ServiceLocator.getInstance().getService().getNavigation().openLink();
            }
        }
        catch(Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
