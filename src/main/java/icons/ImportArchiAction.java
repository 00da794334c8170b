/*
 * Runs this import through the project window's model tools; it is enabled only when a project is
 * open and the matching import feature flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Archi..." -- Import from Archi.
 */
public class ImportArchiAction extends ToolbarAction {

    public ImportArchiAction() {
        super('A', "icons/VPUML/toolbar/ImportArchi.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Archi...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().importArchi();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.archiEnabled;
    }
}
