/*
 * Opens the UI customization view through the help service; enabled only once the product is ready
 * and the UI customization flag is set, with no open project required.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CustomizeUiAction extends ToolbarAction {
    
    @Override
    protected String getText() {
        // The {0} placeholder in the message key is replaced by the product name.
        return Messages.getInstance().get("Customize {0} UI...", new String[] { ProductInfo.getName() });
    }
        
    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getHelpService().showCustomizeUi();
    }
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProductReady()) {
            return false;
        }
        return FeatureFlags.uiCustomizeEnabled;
    }
}
