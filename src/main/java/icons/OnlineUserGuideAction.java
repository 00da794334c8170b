/*
 * Opens the online user's guide through the project window's help service; it is enabled once the
 * product is ready, with no project required.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OnlineUserGuideAction extends ToolbarAction {

    @Override
    protected String getText() {
        return Messages.getInstance().get("Online User's Guide");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getHelpService().showOnlineUserGuide();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return ProductContext.getInstance().isProductReady();
    }
}
