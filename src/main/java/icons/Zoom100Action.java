/*
 * Toolbar action that sets the current diagram editor's zoom to 1.0. perform does nothing when no
 * editor is open, and the action is enabled only when an editor exists and reports canZoom.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Performs the "Zoom to 100 Percent" action.
 *
 */
public class Zoom100Action extends ToolbarAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Zoom 100%");
    }

    public Zoom100Action() {
        super("icons/VPUML/toolbar/Zoom100.png");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            // An absolute value, so any previous zoom such as 2.5 or 0.4 becomes 1.0.
            editor.setZoom(1.0);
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
