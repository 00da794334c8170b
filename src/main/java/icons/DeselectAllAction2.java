/*
 * Clears the selection in the active diagram editor; the label marks it as the UML Deselect All.
 * isAvailable needs an opened project and an active diagram, finds the DiagramEditor of the active
 * component, and enables only when that diagram has elements and something is selected. perform
 * finds the editor again and calls deselectAll.
 */
package icons;

import java.awt.event.ActionEvent;

public class DeselectAllAction2 extends UmlAction
{
	public DeselectAllAction2() {
		super(Messages.getInstance().translate("Deselect All") + " (UML)", IconLoader.load("icons/toolbar/empty.gif"), true);
		// 'S' becomes the mnemonic key, and the label changes only if the text has no s.
		this.setMnemonicKey('S');
	}

    @Override
    protected boolean isAvailable()
    {
        if( !AppState.getInstance().isProjectOpened())
        {
            return false;
        }
        else if (EditorManager.getInstance().isDiagramActive())
        {
            // Every early return and the catch leave this false.
            boolean res = false;

            try
            {
                vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();

                if (component == null)
                {
                    return res;
                }

                DiagramEditor editor = DiagramLookup.find(component);

                if (editor == null)
                {
                    return res;
                }

                // Both tests must hold: an empty diagram, or a diagram with nothing selected,
                // disables the command.
                res = editor.hasElements() && editor.hasSelection();
            }
            catch (Exception e)
            {
                ErrorLogger.log(e);
            }

            return res;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            vpsdenb.component.DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            if (component != null)
            {
                DiagramEditor editor = DiagramLookup.find(component);
                // Unlike the copy actions, a null editor is checked here, so it ends quietly and
                // not through the catch.
                if (editor != null)
                {
                    editor.deselectAll();
                }
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
