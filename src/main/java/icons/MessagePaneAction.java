/*
 * Toggles the message pane, overriding PaneToggleAction.perform so that the pane is also added to
 * or removed from the event's project.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowAnchor;

/**
 * Toggles the Message Pane.
 *
 */
public class MessagePaneAction extends PaneToggleAction {
    public MessagePaneAction() {
        super("Message", "icons/VPUML/toolbar/MessagePane.png");
    }

    @Override
    public void perform(AnActionEvent event) {

        Project project = (Project) event.getDataContext().getData("project");
        PaneManager pman = Workspace.getInstance().getPaneManager();
        // Visibility is tracked under the title "Message", while the pane is added and removed
        // under the name "Message Pane". The pane is removed before being marked hidden and added,
        // anchored at the bottom tool window, before being marked visible.
        if (pman.isVisible("Message")) {
            pman.removePane(project, "Message Pane");
            pman.setVisible("Message", false);
        } else {
            pman.addPane(project, "Message", "Message Pane", ToolWindowAnchor.BOTTOM);
            pman.setVisible("Message", true);
        }
    }
}
