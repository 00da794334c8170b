/*
 * Calls selectSynchronizeEntities on the workspace actions when triggered. The base class enables
 * it only for a loaded, open model, and isAvailable2 adds the orm flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SelectSynchronizeEntitiesAction extends ConditionalAction2 {

    public SelectSynchronizeEntitiesAction() {
        super("Select Synchronize Entities...", "icons/toolbar/empty.gif");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().selectSynchronizeEntities();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
