/*
 * Toolbar action that flips the resource-centric flag in the session's view options. Its label
 * names the change a click would make: "Disable" while the flag is set and "Enable" while it is
 * not.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Changes the resource centric mode in the model explorer.
 *
 */
public class ResourceCentricAction extends ToolbarAction {
    @Override
    protected String getText() {
        if (Workspace.getInstance().getSession().getSettings().getViewOptions().isResourceCentric()) {
            return Messages.getInstance().get("Resource Centric Disable");
        }
        return Messages.getInstance().get("Resource Centric Enable");
    }

    @Override
    public void perform(AnActionEvent event) {
        ViewOptions vo = Workspace.getInstance().getSession().getSettings().getViewOptions();
        // Reads and writes the same ViewOptions instance, so each click inverts whatever the
        // current value is.
        vo.setResourceCentric(!vo.isResourceCentric());
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        // Enabled only when the workspace is connected and a diagram editor is open; if either is
        // missing, the result is false.
        boolean isEnabled = Workspace.getInstance().isConnected();
        if (isEnabled && Workspace.getInstance().getDiagramManager().getCurrentEditor() == null) {
            return false;
        }
        return isEnabled;
    }
}
