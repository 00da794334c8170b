/*
 * Toolbar action that opens the about view through the project window's help service; it is
 * enabled once the product reports ready, even with no project open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class AboutAction extends ToolbarAction {

	@Override
    protected String getText() {
        // The {0} placeholder in the message key is filled with the product name.
        return Messages.getInstance().get("About {0}...", new String[] { ProductInfo.getName() });
	}
	
	@Override
	public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getHelpService().showAbout();
	}
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
    	return ProductContext.getInstance().isProductReady();
    }
}
