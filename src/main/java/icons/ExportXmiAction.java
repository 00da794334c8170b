/*
 * Exports model data to an XMI file through the project window's model tools; it is enabled only
 * when a project is open and the XMI feature flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "XMI..." -- Export model data to an XMI file.
 */
public class ExportXmiAction extends ToolbarAction {

    public ExportXmiAction() {
        super('X', "icons/VPUML/toolbar/ExportXMI.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("XMI...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportXmi();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.xmiEnabled;
    }
}
