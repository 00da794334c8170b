/*
 * Groups the selected elements in the active diagram and binds Ctrl+G. isAvailable needs an opened
 * project, an opened diagram, an editable session and the editor's canGroup answer. Both
 * isAvailable and perform get the editor through currentDiagram, which maps the active component
 * to a DiagramEditor or returns null.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class GroupAction2 extends UmlAction
{
    public GroupAction2()
    {
        super(Messages.getInstance().translate("Group"), IconLoader.load("icons/toolbar/empty.gif"), true);
        this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.CTRL_DOWN_MASK));
    }

    @Override
    protected boolean isAvailable()
    {
        // The session and the editor are only queried after the project and diagram tests pass.
        if (AppState.getInstance().isProjectOpened() && EditorManager.getInstance().isDiagramOpened())
        {

            if (ServiceLocator.getInstance().getService().getSession().isEditable())
            {
                DiagramEditor editor = currentDiagram();

                if (editor != null)
                {
                    return editor.canGroup();
                }
            }
        }
        return false;
    }


    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            DiagramEditor editor = currentDiagram();
            // Null means there is no usable editor, and the command does nothing; errors from
            // group are logged.
            if (editor != null)
            {
                editor.group();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Returns null when no component is active, when the lookup finds nothing, or when it throws;
     * the exception is logged, so callers only need a null check.
     */
    private DiagramEditor currentDiagram()
    {
        try
        {
            vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();

            if (component == null)
            {
                return null;
            }

            return DiagramLookup.find(component);
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
            return null;
        }
    }
}
