/*
 * Imports a default diagram element format through the model tools; enabled when a project is open
 * and the diagram element format flag is set, which the matching export action also reads.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Default Diagram Element Format..." -- Import a default diagram element
 * format
 */
public class ImportDiagramElementFormatAction extends ToolbarAction {

    public ImportDiagramElementFormatAction() {
        super('f', "icons/VPUML/toolbar/ImportDiagramElementFormat.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Default Diagram Element Format...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().importDiagramElementFormat();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.diagramElementFormatEnabled;
    }
}
