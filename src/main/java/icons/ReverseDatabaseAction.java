/*
 * Calls reverseDatabase on the workspace actions. It is enabled only for a loaded, open model with
 * the orm flag, a check that subclasses can replace through isAvailable2.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ReverseDatabaseAction extends ConditionalAction2{

    public ReverseDatabaseAction() {
        super("Reverse Database...", "icons/VPUML/toolbar/ORM/ReverseDatabase.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().reverseDatabase();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
