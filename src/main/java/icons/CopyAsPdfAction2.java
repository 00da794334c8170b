/*
 * Copies the active diagram to the clipboard as PDF. isAvailable checks for an opened project and
 * an active diagram, finds the DiagramEditor of the active component and returns its canCopyAsPdf
 * answer; any exception on that path is logged and counts as disabled. perform finds the editor
 * again when the command runs and calls copyAsPdf.
 */
package icons;

import java.awt.event.ActionEvent;

public class CopyAsPdfAction2 extends UmlAction
{
	public CopyAsPdfAction2()
	{
		super(Messages.getInstance().translate("Copy to Clipboard as Image (PDF)"), IconLoader.load("icons/toolbar/CopyAsPDF.png"), true);
	}

    @Override
    protected boolean isAvailable()
    {
        if (!AppState.getInstance().isProjectOpened())
        {
            return false;
        }
        else if (EditorManager.getInstance().isDiagramActive())
        {
            // Stays false through every early return and the catch.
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

                // The PDF-specific test decides here, so this action can be disabled while plain
                // copy is enabled.
                res = editor.canCopyAsPdf();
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

            // Errors from the lookup or the export are logged and not passed on.
            if (component != null)
            {
                DiagramLookup.find(component).copyAsPdf();
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
