/*
 * Toolbar action that fits the current diagram editor's zoom to its width. perform does nothing
 * when no editor is open, and the action is enabled only when an editor exists and reports
 * canZoom.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Performs the "Zoom Fit by Width".
 *
 */
public class ZoomFitWidthAction extends ToolbarAction {
    public ZoomFitWidthAction() {
        super("icons/VPUML/toolbar/ZoomFitWidth.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Width");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            // No zoom value is passed from here; the editor's fitWidth chooses it.
            editor.fitWidth();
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
