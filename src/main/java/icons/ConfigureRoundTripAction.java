/*
 * Opens the round-trip settings through the project window's model tools; it is enabled only when
 * the round-trip feature flag is set and a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Configure Round-trip..." -- Configure the round-trip settings.
 */
public class ConfigureRoundTripAction extends ToolbarAction {
    
    public ConfigureRoundTripAction() {
        super('C', "icons/toolbar/empty.gif");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Configure Round-trip...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().configureRoundTrip();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        // The same round-trip flag that gates the auto-sync toggle also gates this action.
        if (!FeatureFlags.roundTripEnabled) {
            return false;
        }
        return ProductContext.getInstance().isProjectOpen();
    }
}
