/*
 * Generates HTML documentation through the project window's model tools; it is enabled only when a
 * project is open and the HTML documentation flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Generate HTML Doc..." -- Generate HTML documentation.
 */
public class GenerateHtmlDocAction extends ToolbarAction {

    public GenerateHtmlDocAction() {
        super('H', "icons/VPUML/toolbar/html.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Generate HTML Doc...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().generateHtmlDoc();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.htmlDocEnabled;
    }
}
