/*
 * Toolbar action that tags the working model through the diagram controller. perform only acts
 * when the workspace is connected. isEnabled requires teamwork support; a non-null app context,
 * diagram context and diagram view; a model item with a non-empty name; a connected workspace; and
 * an editable controller.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Tag working model.
 *
 */
public class TeamworkTagAction extends ToolbarAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Tag...");
    }

    public TeamworkTagAction() {
        super("icons/teamworkserver/Tag.png");
    }

    @Override
    public void perform(AnActionEvent event) {
        if (Workspace.getInstance().isConnected()) {
            AppContext3.getInstance().getDiagramContext().getController().tag();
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
        // The name is only read when the model item exists, so a null item yields a null name
        // instead of an exception.
        String item = cw != null ? cw.getName() : null;
        // The conditions are evaluated left to right, so the connection and editability checks run
        // only for a named model item.
        if (cw == null || item == null || item.equals("") || !Workspace.getInstance().isConnected()
                || !dc.getController().isEditable()) {
            return false;
        }
        return true;
    }
}
