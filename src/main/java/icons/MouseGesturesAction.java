/*
 * Shows the mouse gestures view through the project window's help service; it is enabled once the
 * product is ready, even with no project open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class MouseGesturesAction extends ToolbarAction {

	@Override
    protected String getText() {
        return Messages.getInstance().get("Mouse Gestures...");
	}
	
	@Override
	public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getHelpService().showMouseGestures();
	}
    
    @Override
    public boolean isEnabled(AnActionEvent event) {
    	return ProductContext.getInstance().isProductReady();
    }
}
