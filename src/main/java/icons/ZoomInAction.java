/*
 * Toolbar action that raises the current diagram editor's zoom by a fixed step. perform does
 * nothing when no editor is open, and the action is enabled only when an editor exists and reports
 * canZoom.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Performs the "Zoom In" action.
 *
 */
public class ZoomInAction extends ToolbarAction {
    public ZoomInAction() {
        super("icons/VPUML/toolbar/ZoomIn.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Zoom In");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            // A relative step of 0.1 on the current value, so a zoom of 1.0 becomes about 1.1 and
            // repeated clicks add up.
            editor.setZoom(editor.getZoom() + 0.1);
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
