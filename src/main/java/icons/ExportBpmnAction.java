/*
 * Runs the BPMN 2.0 export through the model tools; enabled when a project is open and the BPMN
 * flag is set, the same flag used by the import counterpart.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "BPMN (2.0)..." -- Export to BPMN 2.0
 */
public class ExportBpmnAction extends ToolbarAction {

    public ExportBpmnAction() {
        super('b', "icons/VPUML/toolbar/ExportBPMN.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("BPMN (2.0)...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportBpmn();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.bpmnEnabled;
    }
}
