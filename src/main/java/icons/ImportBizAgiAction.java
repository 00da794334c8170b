/*
 * Runs this import through the project window's model tools; it is enabled only when a project is
 * open and its matching import feature flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Bizagi..." -- Import from Bizagi.
 */
public class ImportBizAgiAction extends ToolbarAction {

    public ImportBizAgiAction() {
        super('B', "icons/VPUML/toolbar/ImportBizAgi.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Bizagi...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().importBizAgi();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.bizagiEnabled;
    }
}
