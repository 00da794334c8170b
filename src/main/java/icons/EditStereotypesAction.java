/*
 * Opens stereotype editing through the project window's model tools; it is enabled only while a
 * project is open and the model-level stereotypes flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Edit Stereotypes..." -- Edit the stereotypes of the open project.
 */
public class EditStereotypesAction extends ToolbarAction {

    public EditStereotypesAction() {
        super('E', "icons/VPUML/diagram/Stereotype.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Edit Stereotypes...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().editStereotypes();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        // The open-project check comes first, so the model flag is only consulted when there is a
        // project whose stereotypes can be edited.
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return ModelFeatureFlags.stereotypesEnabled;
    }
}
