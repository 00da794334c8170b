/*
 * Menu action that closes the diagram shown in the active editor component.
 */
package icons;

import java.awt.event.ActionEvent;

public class CloseDiagramAction extends UmlAction
{
    public CloseDiagramAction()
    {
        super(Messages.getInstance().get("Close Diagram"), 
                IconLoader.load("icons/toolbar/empty.gif"));
    }

    @Override
    protected boolean isAvailable()
    {
        // Offered only while a project is open and the editor manager reports at least one open
        // diagram; every other case falls through to false.
        if (!AppState.getInstance().isProjectOpen())
        {
            return false;
        }
        else if (EditorManager.getInstance().hasOpenDiagrams())
        {
            return true;
        }

        return false;
    }

    @Override
    protected void perform(ActionEvent event)
    {
        // With no active component the action does nothing.
        if (EditorManager.getInstance().getActiveComponent() != null)
        {
            EditorManager.getInstance().getActiveComponent().close();
        }
    }
}
