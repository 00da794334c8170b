/*
 * Toolbar action that synchronizes code from the model. perform records the event's project and
 * opens the model if the workspace has not started and OpenModelAction is enabled. It then either
 * shows the not-synced message when IDE integration is off, or calls syncCode. syncCode is the
 * hook that ForceUpdateCodeAction overrides, and exceptions are logged as errors.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

/**
 * Updates the code.
 *
 */
public class UpdateCodeAction extends ToolbarAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Update Code");
    }

    public UpdateCodeAction() {
        // The public constructor supplies the default icon; the protected one lets subclasses pass
        // their own icon path.
        this("icons/VPUML/toolbar/SyncToIntelliJ.png");
    }

    protected UpdateCodeAction(String path) {
        super(path);
    }

    @Override
    public void perform(AnActionEvent event) {
        try {
            Project project = (Project) event.getDataContext().getData("project");
            ProjectLocator.getInstance().setProject(project);
            if (!Workspace.getInstance().isStarted()) {
                OpenModelAction om = new OpenModelAction();
                if (om.isEnabled(event)) {
                    om.perform(event);
                }
            }

            // Without IDE integration the user only sees the message, and returning here skips
            // syncCode entirely.
            if (!Features.ideIntegration) {
                MessageDisplay.show(ProjectPaths.getInstance().getNotSyncedMessage());
                return;
            }

            syncCode();
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        // Enabled exactly when the workspace is connected.
        return Workspace.getInstance().isConnected() ? true : false;
    }

    protected void syncCode() {
        AppContext3.getInstance().getDiagramContext().getController().syncCode();
    }
}
