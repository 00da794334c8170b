/*
 * Opens the default tagged values configuration through the project window's model tools; it is
 * enabled only while a project is open and the model-level default tagged values flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Configure Default Tagged Values..." -- Configure the default tagged values.
 */
public class ConfigureDefaultTaggedValuesAction extends ToolbarAction {

    public ConfigureDefaultTaggedValuesAction() {
        // Only a mnemonic is passed, so this constructor supplies no icon path.
        super('C');
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get(
                "Configure Default Tagged Values...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().configureDefaultTaggedValues();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return ProductContext.getInstance().isProjectOpen()
                && ModelFeatureFlags.defaultTaggedValuesEnabled;
    }
}
