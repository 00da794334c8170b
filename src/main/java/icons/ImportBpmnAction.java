/*
 * Imports BPMN 2.0 through the model tools; enabled when a project is open and the BPMN flag is
 * set, which the export counterpart also reads.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "BPMN (2.0)..." -- Import from BPMN 2.0
 */
public class ImportBpmnAction extends ToolbarAction {

    public ImportBpmnAction() {
        super('b', "icons/VPUML/toolbar/ImportBPMN.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("BPMN (2.0)...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().importBpmn();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.bpmnEnabled;
    }
}
