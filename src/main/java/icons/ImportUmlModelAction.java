/*
 * Imports a UML model through the project tools rather than the model tools, and is enabled only
 * when a project is open and the UML import flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "UML Model..." -- Import a UML model.
 */
public class ImportUmlModelAction extends ToolbarAction {

    public ImportUmlModelAction() {
        super('U', "icons/VPUML/toolbar/ImportVPUMLProject.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("UML Model...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getProjectTools().importUmlModel();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.umlImportEnabled;
    }
}
