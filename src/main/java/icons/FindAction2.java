/*
 * Opens the navigator's find view; it is enabled whenever a project is open and the application is
 * not locked.
 */
package icons;

import java.awt.event.ActionEvent;

public class FindAction2 extends UmlAction
{
    public FindAction2()
    {
        super(Messages.getInstance().translate("Find...") + " (UML)", IconLoader.load("icons/toolbar/Find.png"), true);
    }

    @Override
    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpened())
        {
            return false;
        }

        return true;
    }

    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            // actionPerformed in UmlAction checks only the lock and not isAvailable, so the
            // project test is repeated here.
            if (AppState.getInstance().isProjectOpened())
            {
                ServiceLocator.getInstance().getService().getNavigator().showFind();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
