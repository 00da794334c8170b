/*
 * Menu action, bound to Ctrl+J, that asks the navigation service to jump to an element in the
 * active diagram.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class JumpToElementInActiveDiagramAction extends UmlAction
{
    public JumpToElementInActiveDiagramAction()
    {
        super(Messages.getInstance().get("Jump to Element in Active Diagram..."), 
                IconLoader.load("icons/toolbar/empty.gif"), 
                true);
        
        // Extend interface to surface keyboard shortcut.
        putValue(Action.ACCELERATOR_KEY, 
                KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_DOWN_MASK));
    }

    @Override
    protected boolean isAvailable()
    {
        // Available only when a project is open, at least one diagram is open and the diagram
        // services report ready.
        return AppState.getInstance().isProjectOpen()
                && EditorManager.getInstance().hasOpenDiagrams()
                && ServiceLocator.getInstance().getService().getDiagramServices().isReady();
    }

    @Override
    protected void perform(ActionEvent event)
    {
        try
        {
            // The project check is repeated at run time; any exception from the navigation call is
            // logged rather than passed on.
            if(AppState.getInstance().isProjectOpen())
            {
                // Delegate to the navigation service.
                ServiceLocator.getInstance().getService().getNavigation().jumpToElementInActive();
            }
        }
        catch(Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
