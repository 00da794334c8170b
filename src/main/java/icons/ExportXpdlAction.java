/*
 * Runs the XPDL 2.1 export through the project window's model tools; it is enabled only when a
 * project is open and the XPDL feature flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "XPDL (2.1)..." -- Export to XPDL (2.1)
 */
public class ExportXpdlAction extends ToolbarAction {

    public ExportXpdlAction() {
        super('x', "icons/VPUML/toolbar/ExportXPDL.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("XPDL (2.1)...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportXpdl();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.xpdlEnabled;
    }
}
