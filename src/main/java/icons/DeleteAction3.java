/*
 * Deletes in the active diagram editor and decides whether the delete entry is enabled.
 * isAvailable checks in order: a project is open, a diagram is active, an active component exists,
 * DiagramLookup finds its editor, and that editor's canDelete holds. perform takes the same
 * component and editor path and calls delete. Any exception in either path goes to ErrorLogger
 * instead of the caller.
 */
package icons;

import java.awt.event.ActionEvent;

public class DeleteAction3 extends UmlAction
{
	public DeleteAction3() {
		super(Messages.getInstance().translate("Delete") + " (UML)", IconLoader.load("icons/toolbar/Delete.png"), true);
		// "Delete (UML)" contains d, so the untranslated name stays unchanged. A translation
		// lacking it gets " (D)".
		this.setMnemonicKey('D');
	}

    /**
     * Enabled only with an open project, an active diagram and an editor that can delete. Lookup
     * errors are logged and leave it disabled.
     */
    @Override
    protected boolean isAvailable()
    {
        if( !AppState.getInstance().isProjectOpened())
        {
            return false;
        }
        else if (EditorManager.getInstance().isDiagramActive())
        {
            // res stays false unless canDelete is reached, so the early returns and the catch all
            // report disabled.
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

                res = editor.canDelete();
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
            // With no active component nothing happens; canDelete is not checked again here.
            if (component != null)
            {
                DiagramLookup.find(component).delete();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
