/*
 * Toggles the shared auto-synchronization setting, and the label is read from that same setting,
 * so its text offers to disable while sync is on and to enable while it is off.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class AutoSyncToggleAction extends ToolbarAction {

    @Override
    protected String getText() {
        if (ProductContext.getInstance().getSyncSettings().isAutoSyncEnabled()) {
            return Messages.getInstance().get("Disable Auto Synchronization");
        }
        return Messages.getInstance().get("Enable Auto Synchronization");
    }

    @Override
    public void perform(AnActionEvent event) {
        SyncSettings settings = ProductContext.getInstance().getSyncSettings();
        // Writes back the inverse of the current value, so two performs restore the original
        // state.
        settings.setAutoSyncEnabled(!settings.isAutoSyncEnabled());
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        // The round-trip flag gates the toggle before availability is asked.
        if (!FeatureFlags.roundTripEnabled) {
            return false;
        }
        return ProductContext.getInstance().isAutoSyncAvailable();
    }
}
