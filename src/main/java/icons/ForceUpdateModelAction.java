/*
 * Toolbar action that forces a model update from the current IDE project. perform records the
 * event's project in ProjectLocator and opens the model first if the workspace has not started and
 * OpenModelAction allows it. It then prepares the diagram controller for a forced update and hands
 * off to UpdateModelAction.updateModel with force set to true. Any exception is logged as a
 * warning rather than propagated.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

/**
 * Force update product model.
 *
 */
public class ForceUpdateModelAction extends ToolbarAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Force Update to {0}", new String[] {Product.getName()});
    }

    public ForceUpdateModelAction() {
        super("icons/VPUML/toolbar/ForceUpdateModel.png");
    }

    @Override
    public void perform(AnActionEvent event) {
        try {
            // The project is read from the event's data context under the key "project" and stored
            // in ProjectLocator before any workspace call.
            Project project = (Project) event.getDataContext().getData("project");
            ProjectLocator.getInstance().setProject(project);

            if (!Workspace.getInstance().isStarted()) {
                OpenModelAction om = new OpenModelAction();
                if (om.isEnabled(event)) {
                    om.perform(event);
                }
            }

            DiagramController controller = AppContext3.getInstance().getDiagramContext().getController();
            // prepareForcedUpdate runs before updateModel. Passing true makes updateModel ignore
            // the selection and sync the whole project, unless IDE integration is off, in which
            // case the sync wizard path is taken instead.
            controller.prepareForcedUpdate();
            UpdateModelAction.updateModel(project, event, controller, true);
        } catch (Exception e) {
            ErrorLogger.warn(e);
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return Workspace.getInstance().isConnected();
    }
}
