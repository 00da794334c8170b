/*
 * Imports an XML project file of this format through the model tools; it is enabled only when a
 * project is open and the matching import feature flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "ERwin Project (XML)..." -- Import an ERwin XML project.
 */
public class ImportErwinAction extends ToolbarAction {

    public ImportErwinAction() {
        super('E', "icons/VPUML/toolbar/ImportERWin.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("ERwin Project (XML)...");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().importErwin();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        return FeatureFlags.erwinEnabled;
    }
}
