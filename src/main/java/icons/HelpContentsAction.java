/*
 * Opens the help contents through the help service; it is enabled once the product is ready, even
 * when no project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class HelpContentsAction extends ToolbarAction {

	@Override
    protected String getText() {
        // The {0} placeholder is filled with the product name.
        return Messages.getInstance().get("{0} Help Contents...",
                new String[] { ProductInfo.getName() });
	}
	
	@Override
	public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getHelpService().showHelpContents();
	}
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
    	return ProductContext.getInstance().isProductReady();
    }
}
