/*
 * Exports the default diagram element format through the model tools; enabled when a project is
 * open and the diagram element format flag is set, which the matching import action also reads.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Default Diagram Element Format..." -- Export the default diagram element
 * format
 */
public class ExportDiagramElementFormatAction extends ToolbarAction {

    public ExportDiagramElementFormatAction() {
        super('f', "icons/VPUML/toolbar/ExportDiagramElementFormat.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Default Diagram Element Format...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().exportDiagramElementFormat();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.diagramElementFormatEnabled;
    }
}
