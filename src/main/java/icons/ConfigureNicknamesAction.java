/*
 * Toolbar action that opens nickname configuration through the session's view options. It is
 * enabled only when the edition flag and the feature flag both allow nicknames and the workspace
 * is connected.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Shows the "Configure Nicknames Dialog".
 *
 */
public class ConfigureNicknamesAction extends ToolbarAction {
    public ConfigureNicknamesAction() {
        super();
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Configure Nicknames...");
    }

    @Override
    public void perform(AnActionEvent event) {
        Workspace.getInstance().getSession().getSettings().getViewOptions().configureNicknames();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        // The two static flags are evaluated first, so the Workspace singleton is only queried
        // when both are true.
        return Edition.supportsNicknames && Features.nicknamesSupported && Workspace.getInstance().isConnected();
    }
}
