/*
 * Opens database configuration through the workspace actions. It is enabled only for a loaded,
 * open model with the databaseConfig flag, and subclasses may replace that flag check by
 * overriding isAvailable2.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class DatabaseConfigurationAction extends ConditionalAction2 {

    public DatabaseConfigurationAction() {
        super("Database Configuration...", "icons/VPUML/toolbar/ORM/DatabaseOptions.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().openDatabaseConfiguration();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.databaseConfig;
    }
}
