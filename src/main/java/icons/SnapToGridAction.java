/*
 * Toolbar action that toggles snap-to-grid on the current diagram editor. The label reads
 * "Disable" only when an editor exists and has snapping on; with no editor open it offers
 * "Enable".
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Toggles the "Snap to Grid".
 *
 */
public class SnapToGridAction extends ToolbarAction {
    @Override
    protected String getText() {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null && editor.isSnapToGrid()) {
            return Messages.getInstance().get("Disable Snap to Grid");
        }
        return Messages.getInstance().get("Enable Snap to Grid");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        // Inverts the editor's snap flag, so snapping that is on becomes off. isEnabled returns
        // true only when a current editor exists.
        editor.setSnapToGrid(!editor.isSnapToGrid());
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {

        // Connection is checked first, so the diagram manager is only consulted for a connected
        // workspace.
        if (!Workspace.getInstance().isConnected()) {
            return false;
        }

        if (Workspace.getInstance().getDiagramManager().getCurrentEditor() != null) {
            return true;
        } else {
            return false;
        }
    }
}
