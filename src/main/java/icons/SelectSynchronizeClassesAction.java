/*
 * Calls selectSynchronizeClasses on the workspace actions when triggered. The base class enables
 * it only for a loaded, open model, and isAvailable2 adds the orm flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SelectSynchronizeClassesAction extends ConditionalAction2{

    public SelectSynchronizeClassesAction() {
        super("Select Synchronize Classes...", "icons/toolbar/empty.gif");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().selectSynchronizeClasses();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
