/*
 * Opens the navigator's jump-to-diagram prompt and binds Ctrl+Shift+D; the action is enabled
 * whenever a project is open and the application is not locked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class JumpToDiagramAction2 extends UmlAction
{
    public JumpToDiagramAction2()
    {
        super(Messages.getInstance().translate("Jump to Diagram..."), IconLoader.load("icons/toolbar/empty.gif"), true);
        this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D,
                KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK));
    }

    @Override
    protected boolean isAvailable()
    {
        return AppState.getInstance().isProjectOpened();
    }

    @Override
    protected void perform(java.awt.event.ActionEvent e)
    {
        try
        {
            // UmlAction.actionPerformed checks only the lock, so the project test is repeated
            // before the navigator is used.
            if (AppState.getInstance().isProjectOpened())
            {
                // Errors from the service lookup or the navigator are logged in the catch below.
                ServiceLocator.getInstance().getService().getNavigator().jumpToDiagram();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
