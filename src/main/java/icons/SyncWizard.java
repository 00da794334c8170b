/*
 * Asks the user to confirm, then hands the whole project to the diagram controller for a model
 * update. Call init first if run may be given a null project, since the event is the only fallback
 * source for the project.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import javax.swing.JOptionPane;

/**
 * Updates the model from the code where the edition has no IDE integration: there is no
 * selection to follow, so after the user confirms, every source of the project is synchronized
 * through the diagram controller.
 */
public class SyncWizard {
    private AnActionEvent event;

    /** Whether the model of the project is open, which the synchronization needs. */
    public boolean canRun() {
        return Workspace.getInstance().isStarted() && ProjectLocator.getInstance().getCurrentProject() != null;
    }

    /** Takes the event the update was invoked with; its project is used when run gets none. */
    public void init(AnActionEvent event) {
        this.event = event;
    }

    public void run(Project project) {
        // A project passed to run wins; the event's data context is read only when none is passed,
        // and the project may still end up null.
        if (project == null && event != null) {
            project = (Project) event.getDataContext().getData("project");
        }
        Messages messages = Messages.getInstance();
        int answer = JOptionPane.showConfirmDialog(null,
                messages.get("Update the whole model from the code of the project?"),
                messages.get("Update to {0}", new String[] {Product.getName()}), JOptionPane.YES_NO_OPTION);
        // Any answer but Yes, including closing the dialog, ends the run without syncing.
        if (answer != JOptionPane.YES_OPTION) {
            return;
        }
        DiagramController controller = AppContext3.getInstance().getDiagramContext().getController();
        controller.syncProject(project, ProjectLocator.getInstance().getCurrentProject(), true);
    }
}
