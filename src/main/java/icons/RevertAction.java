/*
 * Teamwork toolbar action that asks the current diagram controller to revert. isEnabled needs the
 * teamwork flag, a non-null app and diagram context, a view whose model item has a non-empty name,
 * an open model and a true canRevert from the controller. It returns false when any of these is
 * missing.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class RevertAction extends ToolbarAction {

    public RevertAction() {
        super("icons/teamworkserver/Revert.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage("Revert...");
    }

    @Override
    public void perform(AnActionEvent e) {
        // Only the open-model check is repeated here. The teamwork, name and canRevert checks of
        // isEnabled are not.
        if (ApplicationManager.getInstance().isOpen()) {
        	AppContext3.getInstance().getDiagramContext().getController().revert();
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent e) {
        if (Features.teamwork) {
        	if (AppContext3.getInstance() == null ||AppContext3.getInstance().getDiagramContext() == null) return false;
        	DiagramContext2 context = AppContext3.getInstance().getDiagramContext();
            DiagramView view = context.getDiagramView();
            if (view != null) {
                ModelItem item = view.getModelItem();
                String name = item != null ? item.getName() : null;
                if (item != null && name != null && !name.equals("") && ApplicationManager.getInstance().isOpen()) {
                    if (context.getController().canRevert()) {
                    	return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
