/*
 * Menu action that closes every open diagram at once through the editor manager.
 */
package icons;

import java.awt.event.ActionEvent;

public class CloseAllDiagramsAction2 extends UmlAction
{
    public CloseAllDiagramsAction2()
    {
        super(Messages.getInstance().get("Close All Diagrams"), 
                IconLoader.load("icons/toolbar/empty.gif"));
    }

    @Override
    protected boolean isAvailable()
    {
        // Same rule as closing a single diagram: a project must be open and at least one diagram
        // open, otherwise false.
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
        EditorManager.getInstance().closeAll();
    }
}
