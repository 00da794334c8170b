/*
 * Toolbar action that toggles grid display on the current diagram editor. The label reads
 * "Disable" only when an editor exists and is showing the grid; with no editor open it offers
 * "Enable".
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Toggles the "Show Grid".
 *
 */
public class ShowGridAction extends ToolbarAction {
    @Override
    protected String getText() {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null && editor.isShowGrid()) {
            return Messages.getInstance().get("Disable Show Grid");
        }
        return Messages.getInstance().get("Enable Show Grid");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        // Inverts the editor's grid flag, so a shown grid becomes hidden. isEnabled returns true
        // only when a current editor exists.
        editor.setShowGrid(!editor.isShowGrid());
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
