/*
 * Calls syncToEjbDiagram on the workspace actions when triggered. The base class enables it only
 * for a loaded, open model, and isAvailable2 adds the ejb flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SyncToEjbDiagramAction extends ConditionalAction2{

    public SyncToEjbDiagramAction() {
        super("Synchronize to EJB Diagram", "icons/VPUML/toolbar/EJB/SyncToEJB.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().syncToEjbDiagram();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
