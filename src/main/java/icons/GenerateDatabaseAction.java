package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Starts database generation; needs the orm flag plus a loaded, open model.
 */
public class GenerateDatabaseAction extends ConditionalAction2 {

    public GenerateDatabaseAction() {
        super("Generate Database...", "icons/VPUML/toolbar/ORM/GenerateDatabase.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().generateDatabase();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
