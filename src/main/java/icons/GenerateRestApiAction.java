/*
 * Generates REST API code through the project window's model tools; the REST API flag is checked
 * first, then whether a project is open, and both must hold.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Generate REST API..." -- Generate REST API code
 */
public class GenerateRestApiAction extends ToolbarAction {

    public GenerateRestApiAction() {
        super('E', "icons/VPUML/toolbar/GenerateRestAPI.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Generate REST API...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow().getModelTools()
                .generateRestApi();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!FeatureFlags.restApiEnabled) {
            return false;
        }
        return ProductContext.getInstance().isProjectOpen();
    }
}
