/*
 * Calls syncToErd on the workspace actions. It is enabled for a loaded, open model with the
 * syncDiagrams flag, a check that subclasses can replace through isAvailable2.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SyncToErdAction extends ConditionalAction2{

    public SyncToErdAction() {
        super("Synchronize to Entity Relationship Diagram", "icons/VPUML/toolbar/ORM/SyncToERD.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().syncToErd();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.syncDiagrams;
    }
}
