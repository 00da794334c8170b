/*
 * Opens the use case rank customization through the project window's model tools; it is enabled
 * whenever a project is open, with no feature flag consulted.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CustomizeUseCaseRanksAction extends ToolbarAction {
    
    public CustomizeUseCaseRanksAction() {
        // Only the mnemonic is given; no icon path is passed.
        super('K');
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Customize Use Case Ranks...");
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().customizeUseCaseRanks();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        return ProductContext.getInstance().isProjectOpen();
    }
}
