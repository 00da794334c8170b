/*
 * Calls syncToClassDiagram on the workspace actions. The base class enables it only for a loaded,
 * open model, and isAvailable2 adds the syncDiagrams flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SyncToClassDiagramAction extends ConditionalAction2 {

    public SyncToClassDiagramAction() {
        super("Synchronize to Class Diagram", "icons/VPUML/toolbar/ORM/SyncToClassDiagram.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().syncToClassDiagram();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.syncDiagrams;
    }
}
