/*
 * Opens the requirements configuration through the project window's model tools; enablement
 * depends on a global feature flag, an open project and a model-level flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Configure Requirements..." -- Configure requirements.
 */
public class ConfigureRequirementsAction extends ToolbarAction {

    public ConfigureRequirementsAction() {
        super('C');
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Configure Requirements...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().configureRequirements();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        // Checks run in order: global requirements flag, then open project, then the model-level
        // configuration flag; all three must hold for the action to be enabled.
        if (!FeatureFlags.requirementsEnabled) {
            return false;
        }
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return ModelFeatureFlags.requirementsConfigEnabled;
    }
}
