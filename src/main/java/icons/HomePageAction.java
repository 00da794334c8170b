/*
 * Opens the product home page through the project window's help service; it is enabled once the
 * product is ready, with no project required.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class HomePageAction extends ToolbarAction {

    @Override
    protected String getText() {
        return Messages.getInstance().get("Visual Paradigm Home Page");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getHelpService().openHomePage();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return ProductContext.getInstance().isProductReady();
    }
}
