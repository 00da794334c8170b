/*
 * Opens the teamwork client, connecting first when needed. If not yet connected, perform tries
 * ApplicationManager.connect with a null project and stops when that returns false. On success it
 * refreshes the application state before calling TeamworkConnector.connect and opening the client
 * through the diagram controller. The teamwork flag alone decides whether the action is enabled.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

public class TeamworkClientAction extends ToolbarAction {

    public TeamworkClientAction() {
        super("icons/teamworkserver/TeamworkClient16.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage("Open Teamwork Client...");
    }

    @Override
    public void perform(AnActionEvent e) {
        if (!ApplicationManager.getInstance().isTeamworkConnected()) {
            if (!ApplicationManager.getInstance().connect((Project) null)) {
                return;
            }
            ApplicationManager.getInstance().refreshState();
        }
        TeamworkConnector.connect(false);
        AppContext3.getInstance().getDiagramContext().getController().openTeamworkClient();
    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        if (Features.teamwork) {
            return true;
        } else {
            return false;
        }
    }
}
