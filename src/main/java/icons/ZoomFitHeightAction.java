/*
 * Toolbar action that fits the current diagram editor's zoom to its height. perform does nothing
 * when no editor is open, and the action is enabled only when an editor exists and reports
 * canZoom.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Performs the "Zoom Fit by Height".
 *
 */
public class ZoomFitHeightAction extends ToolbarAction {
    public ZoomFitHeightAction() {
        super("icons/VPUML/toolbar/ZoomFitHeight.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Height");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            // No zoom value is passed from here; the editor's fitHeight chooses it.
            editor.fitHeight();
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
