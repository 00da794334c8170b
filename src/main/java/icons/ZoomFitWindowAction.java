/*
 * Toolbar action that fits the whole page of the current diagram editor into view; its label is
 * "Page". perform does nothing when no editor is open, and enablement follows the editor's
 * canZoom.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Performs the "Zoom Fit to Page".
 *
 */
public class ZoomFitWindowAction extends ToolbarAction {
    public ZoomFitWindowAction() {
        super("icons/VPUML/toolbar/ZoomFitWindow.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Page");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            // No zoom value is passed from here; the editor's fitPage chooses it.
            editor.fitPage();
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            return editor.canZoom();
        } else {
            return false;
        }
    }
}
