/*
 * Toolbar action that updates the working model through the diagram controller. perform only acts
 * when the workspace is connected. isEnabled requires teamwork support; a non-null app context,
 * diagram context and diagram view; a model item with a non-empty name; and a connected workspace.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Update working model.
 *
 */
public class TeamworkUpdateAction extends ToolbarAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Update");
    }

    public TeamworkUpdateAction() {
        super("icons/teamworkserver/Update.png");
    }

    @Override
    public void perform(AnActionEvent event) {
        if (Workspace.getInstance().isConnected()) {
            AppContext3.getInstance().getDiagramContext().getController().update();
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!Features.teamworkSupported) {
            return false;
        }

        // Each link is checked before the next one is dereferenced, and any missing link returns
        // false.
        if (AppContext3.getInstance() == null
                || AppContext3.getInstance().getDiagramContext() == null) {
            return false;
        }
        DiagramContext2 dc = AppContext3.getInstance().getDiagramContext();

        DiagramView modelContext = dc.getDiagramView();
        if (modelContext == null) {
            return false;
        }

        ModelItem cw = modelContext.getModelItem();
        String item = cw != null ? cw.getName() : null;
        // Unlike TeamworkTagAction, this check does not consult the controller's isEditable.
        if (cw == null || item == null || item.equals("") || !Workspace.getInstance().isConnected()) {
            return false;
        }
        return true;
    }
}
