/*
 * Toolbar action that flips the show-extra-resources flag in the session's view options. Its label
 * names the change a click would make: "Disable" while the flag is set and "Enable" while it is
 * not.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Toggles the "Show Extra Resources".
 *
 */
public class ShowExtraResourcesAction extends ToolbarAction {
    @Override
    protected String getText() {
        if (Workspace.getInstance().getSession().getSettings().getViewOptions().isShowExtraResources()) {
            return Messages.getInstance().get("Disable Show Extra Resources Centric");
        }
        return Messages.getInstance().get("Enable Show Extra Resources Centric");
    }

    @Override
    public void perform(AnActionEvent event) {
        ViewOptions vo = Workspace.getInstance().getSession().getSettings().getViewOptions();
        // Reads and writes the same ViewOptions instance, so each click inverts whatever the
        // current value is.
        vo.setShowExtraResources(!vo.isShowExtraResources());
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
