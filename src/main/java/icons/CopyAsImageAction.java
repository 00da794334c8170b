/*
 * An Edit-menu action that copies the active diagram to the clipboard as an image. isAvailable
 * enables the action only when a project is open, a diagram is active and the editor for the
 * active component answers canCopyAsPdf. perform looks the editor up again, repeats that check,
 * renders the image and copies it. Any exception in either method is logged and does not reach the
 * menu.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Puts the active diagram on the clipboard as a plain image (Edit menu, beside the JPG and EMF
 * copies); enabled when the diagram has something to copy.
 */
public class CopyAsImageAction extends UmlAction
{
    public CopyAsImageAction()
    {
        super(Messages.getInstance().translate("Copy to Clipboard as Image"), IconLoader.load("icons/toolbar/CopyAsImage.png"), true);
    }

    @Override
    protected boolean isAvailable()
    {
        // The project and active-diagram checks come first, so the editor lookup only runs when a
        // diagram can be active.
        if (!AppState.getInstance().isProjectOpened() || !EditorManager.getInstance().isDiagramActive())
        {
            return false;
        }
        // Any failure while looking up the editor is logged and disables the action instead of
        // breaking the menu update.
        try
        {
            DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            DiagramEditor editor = component == null ? null : DiagramLookup.find(component);
            return editor != null && editor.canCopyAsPdf();
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    protected void perform(ActionEvent e)
    {
        try
        {
            // The editor is looked up again rather than remembered, because the active diagram may
            // change between enabling the action and running it.
            DiagramComponent component = EditorManager.getInstance().getActiveComponent();
            DiagramEditor editor = component == null ? null : DiagramLookup.find(component);
            // The same check as isAvailable is repeated here, so the action does nothing if the
            // diagram stopped qualifying after the menu was shown.
            if (editor != null && editor.canCopyAsPdf())
            {
                DiagramClipboard.copyImage(editor.renderImage());
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
